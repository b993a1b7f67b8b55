/*
 * Binds the radio group, its two tab buttons and the fragment container of DossierUserInfoActivity
 * by view id. The base binder runs first, and unbind clears the same four fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Binds the two tab buttons, their group and the fragment container after the base binder.
 */
public class DossierUserInfoActivity$$ViewBinder<T extends DossierUserInfoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds BaseActivity's own views before these four.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.radiogroup_dossieruserinfo, "field 'mGroup'");
    target.mGroup = finder.castView(view, R.id.radiogroup_dossieruserinfo, "field 'mGroup'");
    view = finder.findRequiredView(source, R.id.radio_healuserinfo, "field 'userInfoRadbtn'");
    target.userInfoRadbtn = finder.castView(view, R.id.radio_healuserinfo, "field 'userInfoRadbtn'");
    view = finder.findRequiredView(source, R.id.radio_healjiance, "field 'jianCeRadBtn'");
    target.jianCeRadBtn = finder.castView(view, R.id.radio_healjiance, "field 'jianCeRadBtn'");
    view = finder.findRequiredView(source, R.id.dossier_content_fr, "field 'mContentFr'");
    target.mContentFr = finder.castView(view, R.id.dossier_content_fr, "field 'mContentFr'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields after the base unbind drops the activity's references to the views.
    super.unbind(target);

    target.mGroup = null;
    target.userInfoRadbtn = null;
    target.jianCeRadBtn = null;
    target.mContentFr = null;
  }
}
