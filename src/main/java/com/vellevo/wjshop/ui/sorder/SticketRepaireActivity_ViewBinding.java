/*
 * Binds the repair ticket form. Twenty-nine fields are assigned to the activity from the root
 * view, and sixteen views get listeners that call its onClick with the clicked view. Four of them,
 * repaireImage1, repaireImage2, repaireAfter1 and repaireAfter2, are both fields and click
 * targets, so each is found once and then cast. The other twelve clickables are held only by this
 * binding. unbind nulls every field, detaches every listener and throws if called again.
 */
package com.vellevo.wjshop.ui.sorder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

/**
 * Binds the repair ticket form and routes its pickers, pictures and submit button to onClick.
 */
public class SticketRepaireActivity_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind; later steps use a local copy so the activity's fields can still
   * be cleared.
   */
  private SticketRepaireActivity target;

  /**
   * Like the other view fields below, this is held only so unbind can remove its listener; the
   * activity has no field for this view.
   */
  private View viewBaoyangMachine;

  private View viewBtnAdd;

  private View viewBtnScanAdd;

  private View viewFinishSelect;

  private View viewPlugSelect;

  /**
   * The activity also holds this view as repaireImage1, but unbind nulls that field before it
   * detaches listeners, so this separate reference is what lets the listener be removed.
   */
  private View viewRepaireImage1;

  private View viewRepaireImage2;

  private View viewRepaireAfter1;

  private View viewRepaireAfter2;

  private View viewSelectArea;

  private View viewBtnSubmit;

  private View viewSelectReason;

  private View viewSelectGuzhang;

  private View viewSelectPerson;

  private View viewSelectGcode;

  private View viewSelectInservice;

  public SticketRepaireActivity_ViewBinding(SticketRepaireActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SticketRepaireActivity_ViewBinding(final SticketRepaireActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type, and the message names the
    // field, so a layout change fails at bind time.
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrder'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPlug = Utils.findRequiredViewAsType(source, R.id.tv_plug, "field 'tvPlug'", TextView.class);
    target.inputContact = Utils.findRequiredViewAsType(source, R.id.input_contact, "field 'inputContact'", EditText.class);
    target.contactNumber = Utils.findRequiredViewAsType(source, R.id.contact_number, "field 'contactNumber'", EditText.class);
    target.txArea = Utils.findRequiredViewAsType(source, R.id.tx_area, "field 'txArea'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvGuzhang = Utils.findRequiredViewAsType(source, R.id.tv_guzhang, "field 'tvGuzhang'", TextView.class);
    target.prePicture = Utils.findRequiredViewAsType(source, R.id.pre_picture, "field 'prePicture'", RecyclerView.class);
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'detailAddress'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.servicePrice = Utils.findRequiredViewAsType(source, R.id.service_price, "field 'servicePrice'", EditText.class);
    target.instalceContent = Utils.findRequiredViewAsType(source, R.id.instalce_content, "field 'instalceContent'", EditText.class);
    target.repaireMethod = Utils.findRequiredViewAsType(source, R.id.repaire_method, "field 'repaireMethod'", EditText.class);
    // The description names both the field and the method, so a missing view reports both uses of
    // it.
    view = Utils.findRequiredView(source, R.id.repaireImage1, "field 'repaireImage1' and method 'onClick'");
    // The same instance is needed for the listener, so it is found as a plain View first; castView
    // then checks that it is an ImageView and throws, naming the field, if it is not.
    target.repaireImage1 = Utils.castView(view, R.id.repaireImage1, "field 'repaireImage1'", ImageView.class);
    viewRepaireImage1 = view;
    // The debounced listener ignores further clicks on any debounced view until the main thread
    // runs its queued re-enable, so a quick double tap on an image reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repaireImage2, "field 'repaireImage2' and method 'onClick'");
    target.repaireImage2 = Utils.castView(view, R.id.repaireImage2, "field 'repaireImage2'", ImageView.class);
    viewRepaireImage2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repaireAfter1, "field 'repaireAfter1' and method 'onClick'");
    target.repaireAfter1 = Utils.castView(view, R.id.repaireAfter1, "field 'repaireAfter1'", ImageView.class);
    viewRepaireAfter1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repaireAfter2, "field 'repaireAfter2' and method 'onClick'");
    target.repaireAfter2 = Utils.castView(view, R.id.repaireAfter2, "field 'repaireAfter2'", ImageView.class);
    viewRepaireAfter2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rest of the display fields need no listener; tv_gcode, tv_person, tv_inservice and
    // tv_finish are separate ids from the clickable select_gcode, select_person, select_inservice
    // and finish_select views bound below.
    target.tvGcode = Utils.findRequiredViewAsType(source, R.id.tv_gcode, "field 'tvGcode'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvInservice = Utils.findRequiredViewAsType(source, R.id.tv_inservice, "field 'tvInservice'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.codeInput = Utils.findRequiredViewAsType(source, R.id.code_input, "field 'codeInput'", EditText.class);
    target.flCodeList = Utils.findRequiredViewAsType(source, R.id.fl_code_list, "field 'flCodeList'", RecyclerView.class);
    target.preCount = Utils.findRequiredViewAsType(source, R.id.pre_count, "field 'preCount'", TextView.class);
    target.afterPicture = Utils.findRequiredViewAsType(source, R.id.after_picture, "field 'afterPicture'", RecyclerView.class);
    target.afterCount = Utils.findRequiredViewAsType(source, R.id.after_count, "field 'afterCount'", TextView.class);
    // From here on, clickables are held only by this binding; the activity sees them only as the
    // view passed to onClick.
    view = Utils.findRequiredView(source, R.id.baoyang_machine, "method 'onClick'");
    viewBaoyangMachine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan_add, "method 'onClick'");
    viewBtnScanAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_select, "method 'onClick'");
    viewFinishSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plug_select, "method 'onClick'");
    viewPlugSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_area, "method 'onClick'");
    viewSelectArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Submit shares the global debounce with every other clickable here, so a submit tap in the
    // same main-thread turn as a tap on another view is dropped.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five select_ views and plug_select all call the same onClick; any difference between
    // them is decided by the view's id inside the activity.
    view = Utils.findRequiredView(source, R.id.select_reason, "method 'onClick'");
    viewSelectReason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_guzhang, "method 'onClick'");
    viewSelectGuzhang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_person, "method 'onClick'");
    viewSelectPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_gcode, "method 'onClick'");
    viewSelectGcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_inservice, "method 'onClick'");
    viewSelectInservice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SticketRepaireActivity target = this.target;
    // A repeated unbind fails here before touching the already-null listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every one of the 29 assigned fields is nulled, including the four image fields; after this,
    // activity code that reads them gets null.
    target.tvOrder = null;
    target.tvGoodsName = null;
    target.tvPlug = null;
    target.inputContact = null;
    target.contactNumber = null;
    target.txArea = null;
    target.tvReason = null;
    target.tvGuzhang = null;
    target.prePicture = null;
    target.detailAddress = null;
    target.remark = null;
    target.servicePrice = null;
    target.instalceContent = null;
    target.repaireMethod = null;
    target.repaireImage1 = null;
    target.repaireImage2 = null;
    target.repaireAfter1 = null;
    target.repaireAfter2 = null;
    target.tvGcode = null;
    target.tvPerson = null;
    target.tvTime = null;
    target.tvInservice = null;
    target.tvFinish = null;
    target.ivPicture = null;
    target.codeInput = null;
    target.flCodeList = null;
    target.preCount = null;
    target.afterPicture = null;
    target.afterCount = null;

    // Listeners are removed through the binding's own sixteen references, which is why the four
    // image views needed their own fields here.
    viewBaoyangMachine.setOnClickListener(null);
    viewBaoyangMachine = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewBtnScanAdd.setOnClickListener(null);
    viewBtnScanAdd = null;
    viewFinishSelect.setOnClickListener(null);
    viewFinishSelect = null;
    viewPlugSelect.setOnClickListener(null);
    viewPlugSelect = null;
    viewRepaireImage1.setOnClickListener(null);
    viewRepaireImage1 = null;
    viewRepaireImage2.setOnClickListener(null);
    viewRepaireImage2 = null;
    viewRepaireAfter1.setOnClickListener(null);
    viewRepaireAfter1 = null;
    viewRepaireAfter2.setOnClickListener(null);
    viewRepaireAfter2 = null;
    viewSelectArea.setOnClickListener(null);
    viewSelectArea = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewSelectReason.setOnClickListener(null);
    viewSelectReason = null;
    viewSelectGuzhang.setOnClickListener(null);
    viewSelectGuzhang = null;
    viewSelectPerson.setOnClickListener(null);
    viewSelectPerson = null;
    viewSelectGcode.setOnClickListener(null);
    viewSelectGcode = null;
    viewSelectInservice.setOnClickListener(null);
    viewSelectInservice = null;
  }
}
