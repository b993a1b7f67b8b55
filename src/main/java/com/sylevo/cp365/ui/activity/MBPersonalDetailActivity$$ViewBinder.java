/*
 * Connects the profile screen's view fields to their layout views and releases them again. bind
 * lets the parent binder fill the inherited fields first. It then looks up each of nineteen views
 * by resource id and casts each one into its field. unbind calls the parent's unbind and then sets
 * the same nineteen fields back to null. bind must run only once the layout is in place, because
 * every lookup here is a required one.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Generic over the target type, so the same binder serves the activity or any subclass of it,
 * while the parent binder handles the inherited bindings.
 */
public class MBPersonalDetailActivity$$ViewBinder<T extends MBPersonalDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds before the local lookups. source is the object the views are searched in,
    // and it is passed on unchanged.
    super.bind(finder, target, source);

    // A single local is reused for every lookup; each result is kept only until it has been cast
    // into its field.
    View view;
    // A required lookup throws, with a message naming the quoted field, when the id is absent from
    // source. A layout missing any of these views therefore stops binding here rather than leaving
    // a null field behind.
    view = finder.findRequiredView(source, R.id.employed_doctor_tip, "field 'employed_tip'");
    // castView converts the view to the field's declared type. A view of the wrong class fails at
    // this point with the same field description.
    target.employed_tip = finder.castView(view, R.id.employed_doctor_tip, "field 'employed_tip'");
    view = finder.findRequiredView(source, R.id.employed_services_content, "field 'employed_content'");
    target.employed_content = finder.castView(view, R.id.employed_services_content, "field 'employed_content'");
    view = finder.findRequiredView(source, R.id.organize_services_content, "field 'organize_content'");
    target.organize_content = finder.castView(view, R.id.organize_services_content, "field 'organize_content'");
    view = finder.findRequiredView(source, R.id.employed_my_introduction_et, "field 'employedintroduction'");
    target.employedintroduction = finder.castView(view, R.id.employed_my_introduction_et, "field 'employedintroduction'");
    view = finder.findRequiredView(source, R.id.employed_doctor_rl_picture_content, "field 'picture_list_ll'");
    target.picture_list_ll = finder.castView(view, R.id.employed_doctor_rl_picture_content, "field 'picture_list_ll'");
    view = finder.findRequiredView(source, R.id.employed_commit_btn, "field 'mCommitBtn'");
    target.mCommitBtn = finder.castView(view, R.id.employed_commit_btn, "field 'mCommitBtn'");
    view = finder.findRequiredView(source, R.id.insert_pic_default, "field 'img_default'");
    target.img_default = finder.castView(view, R.id.insert_pic_default, "field 'img_default'");
    view = finder.findRequiredView(source, R.id.insert_pic_one, "field 'img_one'");
    target.img_one = finder.castView(view, R.id.insert_pic_one, "field 'img_one'");
    view = finder.findRequiredView(source, R.id.insert_pic_two, "field 'img_two'");
    target.img_two = finder.castView(view, R.id.insert_pic_two, "field 'img_two'");
    view = finder.findRequiredView(source, R.id.insert_pic_three, "field 'img_three'");
    target.img_three = finder.castView(view, R.id.insert_pic_three, "field 'img_three'");
    view = finder.findRequiredView(source, R.id.insert_pic_four, "field 'img_four'");
    target.img_four = finder.castView(view, R.id.insert_pic_four, "field 'img_four'");
    view = finder.findRequiredView(source, R.id.insert_pic_delete_one, "field 'img_delete_one'");
    target.img_delete_one = finder.castView(view, R.id.insert_pic_delete_one, "field 'img_delete_one'");
    view = finder.findRequiredView(source, R.id.insert_pic_delete_two, "field 'img_delete_two'");
    target.img_delete_two = finder.castView(view, R.id.insert_pic_delete_two, "field 'img_delete_two'");
    view = finder.findRequiredView(source, R.id.insert_pic_delete_three, "field 'img_delete_three'");
    target.img_delete_three = finder.castView(view, R.id.insert_pic_delete_three, "field 'img_delete_three'");
    view = finder.findRequiredView(source, R.id.insert_pic_delete_four, "field 'img_delete_four'");
    target.img_delete_four = finder.castView(view, R.id.insert_pic_delete_four, "field 'img_delete_four'");
    // The four frames are the views the activity makes visible and gives click handlers, so their
    // ids must match the frames that wrap the photo slots.
    view = finder.findRequiredView(source, R.id.insert_pic_fram_one, "field 'img_one_fl'");
    target.img_one_fl = finder.castView(view, R.id.insert_pic_fram_one, "field 'img_one_fl'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_two, "field 'img_two_fl'");
    target.img_two_fl = finder.castView(view, R.id.insert_pic_fram_two, "field 'img_two_fl'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_three, "field 'img_three_fl'");
    target.img_three_fl = finder.castView(view, R.id.insert_pic_fram_three, "field 'img_three_fl'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_four, "field 'img_four_fl'");
    target.img_four_fl = finder.castView(view, R.id.insert_pic_fram_four, "field 'img_four_fl'");
  }

  @Override public void unbind(T target) {
    // The parent unbinds first, in the same order as bind.
    super.unbind(target);

    // Nulling each field drops the activity's references to its views after unbinding. Any field
    // added to bind needs a matching line here.
    target.employed_tip = null;
    target.employed_content = null;
    target.organize_content = null;
    target.employedintroduction = null;
    target.picture_list_ll = null;
    target.mCommitBtn = null;
    target.img_default = null;
    target.img_one = null;
    target.img_two = null;
    target.img_three = null;
    target.img_four = null;
    target.img_delete_one = null;
    target.img_delete_two = null;
    target.img_delete_three = null;
    target.img_delete_four = null;
    target.img_one_fl = null;
    target.img_two_fl = null;
    target.img_three_fl = null;
    target.img_four_fl = null;
  }
}
