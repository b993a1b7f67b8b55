/*
 * Binds the list view of ServiceDescriptionActivity to its help_description field and clears that
 * field on unbind. In both directions the BaseActivity binder runs first, so inherited fields are
 * handled before this class's own field.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ServiceDescriptionActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.ServiceDescriptionActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails, naming help_description in its message, if the inflated layout lacks
    // that id, so the layout and the field must stay in step.
    view = finder.findRequiredView(source, R.id.help_description, "field 'help_description'");
    target.help_description = (RecyclerView) finder.castView(view, R.id.help_description, "field 'help_description'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Nulling the field after super.unbind stops the activity from holding a view from the
    // released layout.
    target.help_description = null;
  }
}
