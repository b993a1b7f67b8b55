/*
 * Binds the living-habit screen's six habit text views onto the activity's fields and routes each
 * one's clicks to the activity's single onClick method. It builds on BaseActivity's binder, so the
 * base class's own bindings are set up first in bind and released first in unbind. The binding
 * pattern is the same for all six views; only the id and field differ.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * The type parameter lets this binder also serve subclasses of the activity, writing to the
 * package-visible fields of whatever target it is given.
 */
public class DossierUserInfoLivingHabitActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.DossierUserInfoLivingHabitActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs the superclass binding first so inherited fields are populated before this class
        // adds its own.
        super.bind(finder, target, source);

        View view;
        // A required lookup, so a layout without this id fails here with the quoted field and
        // method names, rather than leaving the field null.
        view = finder.findRequiredView(source, R.id.tv_living_habit_smoke, "field 'tvLivingHabitSmoke' and method 'onClick'");
        target.tvLivingHabitSmoke = finder.castView(view, R.id.tv_living_habit_smoke, "field 'tvLivingHabitSmoke'");
        // ButterKnife's debouncing listener drops a repeated click that arrives before the first
        // one has been handled, so a double tap opens only one picker.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_living_habit_drink, "field 'tvLivingHabitDrink' and method 'onClick'");
        target.tvLivingHabitDrink = finder.castView(view, R.id.tv_living_habit_drink, "field 'tvLivingHabitDrink'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_living_habit_sport, "field 'tvLivingHabitSport' and method 'onClick'");
        target.tvLivingHabitSport = finder.castView(view, R.id.tv_living_habit_sport, "field 'tvLivingHabitSport'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_living_habit_sleep, "field 'tvLivingHabitSleep' and method 'onClick'");
        target.tvLivingHabitSleep = finder.castView(view, R.id.tv_living_habit_sleep, "field 'tvLivingHabitSleep'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_living_habit_eat, "field 'tvLivingHabitEat' and method 'onClick'");
        target.tvLivingHabitEat = finder.castView(view, R.id.tv_living_habit_eat, "field 'tvLivingHabitEat'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_living_habit_mood, "field 'tvLivingHabitMood' and method 'onClick'");
        target.tvLivingHabitMood = finder.castView(view, R.id.tv_living_habit_mood, "field 'tvLivingHabitMood'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears the inherited bindings first, mirroring the order used in bind.
        super.unbind(target);

        // Nulling the fields stops the activity holding on to views once the binding is released.
        target.tvLivingHabitSmoke = null;
        target.tvLivingHabitDrink = null;
        target.tvLivingHabitSport = null;
        target.tvLivingHabitSleep = null;
        target.tvLivingHabitEat = null;
        target.tvLivingHabitMood = null;
    }
}
