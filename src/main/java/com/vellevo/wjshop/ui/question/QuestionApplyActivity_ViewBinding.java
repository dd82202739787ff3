/*
 * Wires a QuestionApplyActivity's form fields, ID card image views, code view, certificate label
 * and picture list to views found in a source view. Clicks on front, back, cv_code and btn_next go
 * to the activity's onClick, which tells them apart by view id. unbind clears the bound fields and
 * all four click listeners, and may be called only once.
 */
package com.vellevo.wjshop.ui.question;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.CodeView;
import com.vellevo.wjshop.R;

public class QuestionApplyActivity_ViewBinding implements Unbinder {
  private QuestionApplyActivity target;

  private View frontClick;
  private View backClick;
  private View cvCodeClick;
  private View btnNextClick;

  /**
   * Uses the window's decor view as the source, so the activity's layout must already be set.
   */
  public QuestionApplyActivity_ViewBinding(QuestionApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionApplyActivity_ViewBinding(final QuestionApplyActivity target, View source) {
    this.target = target;

    View view;
    target.applyPhone = Utils.findRequiredViewAsType(source, R.id.apply_phone, "field 'applyPhone'", EditText.class);
    target.serviceNumber = Utils.findRequiredViewAsType(source, R.id.service_number, "field 'serviceNumber'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.cardId = Utils.findRequiredViewAsType(source, R.id.card_id, "field 'cardId'", EditText.class);
    // Each clickable view is fetched once and kept in its own field, so the activity field can be
    // cast from it and unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.front, "field 'frontView' and method 'onClick'");
    target.frontView = Utils.castView(view, R.id.front, "field 'frontView'", ImageView.class);
    frontClick = view;
    // The debouncing listener drops a click that arrives right after one it has just handled, so a
    // quick double tap does not start two permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'backView' and method 'onClick'");
    target.backView = Utils.castView(view, R.id.back, "field 'backView'", ImageView.class);
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.locationAddress = Utils.findRequiredViewAsType(source, R.id.location_address, "field 'locationAddress'", EditText.class);
    target.mRvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'mRvPicture'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cv_code, "field 'cvCode' and method 'onClick'");
    target.cvCode = Utils.castView(view, R.id.cv_code, "field 'cvCode'", CodeView.class);
    cvCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.certLabel = Utils.findRequiredViewAsType(source, R.id.cert_label, "field 'certLabel'", TextView.class);
    // btn_next is bound only for its click, since the activity keeps no field for it, so only the
    // listener reference is stored.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionApplyActivity target = this.target;
    // A second call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyPhone = null;
    target.serviceNumber = null;
    target.code = null;
    target.name = null;
    target.cardId = null;
    target.frontView = null;
    target.backView = null;
    target.locationAddress = null;
    target.mRvPicture = null;
    target.cvCode = null;
    target.certLabel = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    frontClick.setOnClickListener(null);
    frontClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    cvCodeClick.setOnClickListener(null);
    cvCodeClick = null;
    btnNextClick.setOnClickListener(null);
    btnNextClick = null;
  }
}
