/*
 * Binds the maintenance ticket form. Twenty display and input fields are assigned to the activity
 * from the root view. Seven clickable views get listeners that all call the activity's single
 * onClick with the clicked view, which lets it branch on the view's id. The clickable views are
 * kept only in this binding, so unbind can detach their listeners. unbind then nulls every field
 * and listener, and a second call throws.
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
 * Binds the maintenance ticket form and routes its pickers and submit button to onClick.
 */
public class SticketMantainActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind; the rest of unbind works from a local copy, so the fields can still be
   * cleared.
   */
  private SticketMantainActivity target;

  /**
   * These seven fields are the binding's only references to the clickable views; the activity has
   * no field for them and sees them only as the argument to onClick.
   */
  private View viewBtnSubmit;

  private View viewBaoyangMachine;

  private View viewFinishSelect;

  private View viewSelectBaoyang;

  private View viewSelectArea;

  private View viewBtnAdd;

  private View viewBtnScanAdd;

  public SticketMantainActivity_ViewBinding(SticketMantainActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SticketMantainActivity_ViewBinding(final SticketMantainActivity target, View source) {
    this.target = target;

    // One temporary is reused for every clickable lookup; each result is copied into its own field
    // straight away, so the next lookup does not lose it.
    View view;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field, so a layout change breaks binding at once instead of causing a later null
    // dereference.
    target.txArea = Utils.findRequiredViewAsType(source, R.id.tx_area, "field 'txArea'", TextView.class);
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'detailAddress'", EditText.class);
    target.contactNumber = Utils.findRequiredViewAsType(source, R.id.contact_number, "field 'contactNumber'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.servicePrice = Utils.findRequiredViewAsType(source, R.id.service_price, "field 'servicePrice'", EditText.class);
    target.finishText = Utils.findRequiredViewAsType(source, R.id.finish_text, "field 'finishText'", TextView.class);
    target.prePicture = Utils.findRequiredViewAsType(source, R.id.pre_picture, "field 'prePicture'", RecyclerView.class);
    target.afterPicture = Utils.findRequiredViewAsType(source, R.id.after_picture, "field 'afterPicture'", RecyclerView.class);
    target.preCount = Utils.findRequiredViewAsType(source, R.id.pre_count, "field 'preCount'", TextView.class);
    target.afterCount = Utils.findRequiredViewAsType(source, R.id.after_count, "field 'afterCount'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrder'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.inputContact = Utils.findRequiredViewAsType(source, R.id.input_contact, "field 'inputContact'", EditText.class);
    target.baoyangType = Utils.findRequiredViewAsType(source, R.id.baoyang_type, "field 'baoyangType'", TextView.class);
    target.baoyangContent = Utils.findRequiredViewAsType(source, R.id.baoyang_content, "field 'baoyangContent'", EditText.class);
    target.codeInput = Utils.findRequiredViewAsType(source, R.id.code_input, "field 'codeInput'", EditText.class);
    target.flCodeList = Utils.findRequiredViewAsType(source, R.id.fl_code_list, "field 'flCodeList'", RecyclerView.class);
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'inputContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewBtnSubmit = view;
    // The debounced listener ignores further clicks, on this or any other debounced view, until
    // the main thread has run its queued re-enable, so a quick double tap on submit reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoyang_machine, "method 'onClick'");
    viewBaoyangMachine = view;
    // All seven listeners share the same global debounce and the same onClick, so the handler
    // tells them apart only by the view it is given.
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
    view = Utils.findRequiredView(source, R.id.select_baoyang, "method 'onClick'");
    viewSelectBaoyang = view;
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
    // btn_add and btn_scan_add are wired the same way as the pickers; any difference in behaviour
    // lives in the activity's onClick.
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
  }

  @Override
  public void unbind() {
    SticketMantainActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-null view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that still touches these fields gets null, so it must not run
    // after unbind.
    target.txArea = null;
    target.detailAddress = null;
    target.contactNumber = null;
    target.remark = null;
    target.servicePrice = null;
    target.finishText = null;
    target.prePicture = null;
    target.afterPicture = null;
    target.preCount = null;
    target.afterCount = null;
    target.tvOrder = null;
    target.tvTime = null;
    target.ivPicture = null;
    target.tvGoodsName = null;
    target.inputContact = null;
    target.baoyangType = null;
    target.baoyangContent = null;
    target.codeInput = null;
    target.flCodeList = null;
    target.inputContent = null;

    // Detaching each listener removes the view's path back to the activity through the captured
    // target, and the reference is then dropped as well.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBaoyangMachine.setOnClickListener(null);
    viewBaoyangMachine = null;
    viewFinishSelect.setOnClickListener(null);
    viewFinishSelect = null;
    viewSelectBaoyang.setOnClickListener(null);
    viewSelectBaoyang = null;
    viewSelectArea.setOnClickListener(null);
    viewSelectArea = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewBtnScanAdd.setOnClickListener(null);
    viewBtnScanAdd = null;
  }
}
