/*
 * Wires each view field of the add-bank-card activity to its layout view after the base class
 * binds its own, and clears the same fields on unbind. bind looks up every id with
 * findRequiredView, which fails with the quoted field description when the view is missing, then
 * casts it to the field's declared type. unbind nulls each field, so the activity keeps no view
 * references once torn down. The field set handled here must match the activity's @Bind fields one
 * for one.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class IHAddBankCardActivity$$ViewBinder<T extends IHAddBankCardActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  /**
   * Runs the superclass binding first, so inherited fields are set before these. Source is the
   * object the finder searches. Each pair of lines looks up one id and assigns it to its field. A
   * missing view stops binding at that pair with an exception that names the field, and the fields
   * after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recharge_textview_bankid, "field 'bankidedittext'");
    target.bankidedittext = finder.castView(view, R.id.recharge_textview_bankid, "field 'bankidedittext'");
    view = finder.findRequiredView(source, R.id.recharge_textview_bankid_two, "field 'bankidedittext_two'");
    target.bankidedittext_two = finder.castView(view, R.id.recharge_textview_bankid_two, "field 'bankidedittext_two'");
    view = finder.findRequiredView(source, R.id.recharge_textview_bankallname, "field 'bankallnameedittext'");
    target.bankallnameedittext = finder.castView(view, R.id.recharge_textview_bankallname, "field 'bankallnameedittext'");
    view = finder.findRequiredView(source, R.id.recharge_edittext_bankname, "field 'banknameEdittext'");
    target.banknameEdittext = finder.castView(view, R.id.recharge_edittext_bankname, "field 'banknameEdittext'");
    view = finder.findRequiredView(source, R.id.recharge_edittext_wherebanksheng, "field 'bankshengEdittext'");
    target.bankshengEdittext = finder.castView(view, R.id.recharge_edittext_wherebanksheng, "field 'bankshengEdittext'");
    view = finder.findRequiredView(source, R.id.recharge_edittext_wherebankshi, "field 'bankshiEdittext'");
    target.bankshiEdittext = finder.castView(view, R.id.recharge_edittext_wherebankshi, "field 'bankshiEdittext'");
    view = finder.findRequiredView(source, R.id.submit_bound, "field 'submit_bound'");
    target.submit_bound = finder.castView(view, R.id.submit_bound, "field 'submit_bound'");
    // castView takes its target type from the field, so the view at recharge_textview_bankname
    // must be a Spinner or the cast throws.
    view = finder.findRequiredView(source, R.id.recharge_textview_bankname, "field 'banknamespinner'");
    target.banknamespinner = finder.castView(view, R.id.recharge_textview_bankname, "field 'banknamespinner'");
    view = finder.findRequiredView(source, R.id.recharge_spinner_wherebanksheng, "field 'bankshengspinner'");
    target.bankshengspinner = finder.castView(view, R.id.recharge_spinner_wherebanksheng, "field 'bankshengspinner'");
    view = finder.findRequiredView(source, R.id.recharge_spinner_wherebankshi, "field 'bankshispinner'");
    target.bankshispinner = finder.castView(view, R.id.recharge_spinner_wherebankshi, "field 'bankshispinner'");
    view = finder.findRequiredView(source, R.id.cardowner, "field 'cardowner'");
    target.cardowner = finder.castView(view, R.id.cardowner, "field 'cardowner'");
    view = finder.findRequiredView(source, R.id.identity_card_number, "field 'identity_card_number'");
    target.identity_card_number = finder.castView(view, R.id.identity_card_number, "field 'identity_card_number'");
    view = finder.findRequiredView(source, R.id.bankarrow, "field 'bankarrow'");
    target.bankarrow = finder.castView(view, R.id.bankarrow, "field 'bankarrow'");
    view = finder.findRequiredView(source, R.id.bankarrowsheng, "field 'bankarrowsheng'");
    target.bankarrowsheng = finder.castView(view, R.id.bankarrowsheng, "field 'bankarrowsheng'");
    view = finder.findRequiredView(source, R.id.bankarrowshi, "field 'bankarrowshi'");
    target.bankarrowshi = finder.castView(view, R.id.bankarrowshi, "field 'bankarrowshi'");
  }

  /**
   * Calls the superclass first, then nulls every field bound above, one line per bind pair. Adding
   * a bound field means adding its null line here as well.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.bankidedittext = null;
    target.bankidedittext_two = null;
    target.bankallnameedittext = null;
    target.banknameEdittext = null;
    target.bankshengEdittext = null;
    target.bankshiEdittext = null;
    target.submit_bound = null;
    target.banknamespinner = null;
    target.bankshengspinner = null;
    target.bankshispinner = null;
    target.cardowner = null;
    target.identity_card_number = null;
    target.bankarrow = null;
    target.bankarrowsheng = null;
    target.bankarrowshi = null;
  }
}
