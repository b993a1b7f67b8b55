/*
 * Wires TzOpenMedicineActivity's views for ButterKnife. bind first lets the base binder set its
 * own fields, then looks up each view by id in source, casts it to the field's declared type and
 * stores it on the target. Four of the views also get a click listener, and each listener forwards
 * to the activity's single onClick, which tells them apart by view id. unbind clears the same
 * fields so the activity stops holding its views. bind must run before the activity reads any of
 * these fields.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The type bound lets this binder and the base binder share one target, and gives access to the
 * activity's package-private fields.
 */
public class TzOpenMedicineActivity$$ViewBinder<T extends TzOpenMedicineActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The base bind runs first so that fields declared in BaseActivity are set before this
        // class's fields; unbind keeps the same order.
        super.bind(finder, target, source);
        // findRequiredView throws if the id is not found in source and names the field in its
        // message, so a layout missing one of these views fails here instead of leaving a null
        // field. castView throws in the same way if the view is not of the field's type.
        target.toolbarActionbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'"), R.id.toolbar_actionbar, "field 'toolbarActionbar'");
        target.openmedicineNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.openmedicine_name_tv, "field 'openmedicineNameTv'"), R.id.openmedicine_name_tv, "field 'openmedicineNameTv'");
        // The view is kept in a local because it is used twice, once cast into the field and once
        // to attach the listener; the local is reused for each clickable view below.
        View view = (View) finder.findRequiredView(source, R.id.openmedicine_jumpsearch_ll, "field 'openmedicineJumpsearchLl' and method 'onClick'");
        target.openmedicineJumpsearchLl = (LinearLayout) finder.castView(view, R.id.openmedicine_jumpsearch_ll, "field 'openmedicineJumpsearchLl'");
        // Listener classes map to views in order: SearchRowClickListener, ReduceClickListener,
        // AddClickListener, ConfirmClickListener.
        view.setOnClickListener(new SearchRowClickListener(this, target));
        target.openmedicinePriceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.openmedicine_price_tv, "field 'openmedicinePriceTv'"), R.id.openmedicine_price_tv, "field 'openmedicinePriceTv'");
        // The minus image is wired like the search row; onClick keeps the count from going below
        // 1.
        view = (View) finder.findRequiredView(source, R.id.openmedicine_reduce_img, "field 'openmedicineReduceImg' and method 'onClick'");
        target.openmedicineReduceImg = (ImageView) finder.castView(view, R.id.openmedicine_reduce_img, "field 'openmedicineReduceImg'");
        view.setOnClickListener(new ReduceClickListener(this, target));
        target.openmedicineNumTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.openmedicine_num_tv, "field 'openmedicineNumTv'"), R.id.openmedicine_num_tv, "field 'openmedicineNumTv'");
        // The plus image is wired the same way; onClick caps the count at 5.
        view = (View) finder.findRequiredView(source, R.id.openmedicine_add_img, "field 'openmedicineAddImg' and method 'onClick'");
        target.openmedicineAddImg = (ImageView) finder.castView(view, R.id.openmedicine_add_img, "field 'openmedicineAddImg'");
        view.setOnClickListener(new AddClickListener(this, target));
        target.openmedicineContentLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.openmedicine_content_ll, "field 'openmedicineContentLl'"), R.id.openmedicine_content_ll, "field 'openmedicineContentLl'");
        // The confirm button's enabled state is set by the activity in onResume, not here.
        view = (View) finder.findRequiredView(source, R.id.openmedicine_confirm_btn, "field 'openmedicineConfirmBtn' and method 'onClick'");
        target.openmedicineConfirmBtn = (Button) finder.castView(view, R.id.openmedicine_confirm_btn, "field 'openmedicineConfirmBtn'");
        view.setOnClickListener(new ConfirmClickListener(this, target));
        // The detail text views get no listener; the activity fills them in bindMedicineDetails.
        target.medicinedetailsPrescriptiontypeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.medicinedetails_prescriptiontypeTv, "field 'medicinedetailsPrescriptiontypeTv'"), R.id.medicinedetails_prescriptiontypeTv, "field 'medicinedetailsPrescriptiontypeTv'");
        target.medicinedetailsClassinfoTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.medicinedetails_classinfo_tv, "field 'medicinedetailsClassinfoTv'"), R.id.medicinedetails_classinfo_tv, "field 'medicinedetailsClassinfoTv'");
        target.medicinedetailsSpecificationsTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.medicinedetails_specifications_tv, "field 'medicinedetailsSpecificationsTv'"), R.id.medicinedetails_specifications_tv, "field 'medicinedetailsSpecificationsTv'");
        target.medicinedetailsUsageanddosageTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.medicinedetails_usageanddosage_tv, "field 'medicinedetailsUsageanddosageTv'"), R.id.medicinedetails_usageanddosage_tv, "field 'medicinedetailsUsageanddosageTv'");
        target.medicinedetailsTcacTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.medicinedetails_tcac_tv, "field 'medicinedetailsTcacTv'"), R.id.medicinedetails_tcac_tv, "field 'medicinedetailsTcacTv'");
        target.medicinedetailsInteractionsTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.medicinedetails_interactions_tv, "field 'medicinedetailsInteractionsTv'"), R.id.medicinedetails_interactions_tv, "field 'medicinedetailsInteractionsTv'");
        target.medicinedetailsIndicationTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.medicinedetails_indication_tv, "field 'medicinedetailsIndicationTv'"), R.id.medicinedetails_indication_tv, "field 'medicinedetailsIndicationTv'");
        target.medicinedetailsIngredientsTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.medicinedetails_ingredients_tv, "field 'medicinedetailsIngredientsTv'"), R.id.medicinedetails_ingredients_tv, "field 'medicinedetailsIngredientsTv'");
        target.medicinedetailsNotesTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.medicinedetails_notes_tv, "field 'medicinedetailsNotesTv'"), R.id.medicinedetails_notes_tv, "field 'medicinedetailsNotesTv'");
    }

    @Override
    public void unbind(T target) {
        // After the base unbind, every field set in bind is nulled. The click listeners stay
        // attached to the views themselves.
        super.unbind(target);
        target.toolbarActionbar = null;
        target.openmedicineNameTv = null;
        target.openmedicineJumpsearchLl = null;
        target.openmedicinePriceTv = null;
        target.openmedicineReduceImg = null;
        target.openmedicineNumTv = null;
        target.openmedicineAddImg = null;
        target.openmedicineContentLl = null;
        target.openmedicineConfirmBtn = null;
        target.medicinedetailsPrescriptiontypeTv = null;
        target.medicinedetailsClassinfoTv = null;
        target.medicinedetailsSpecificationsTv = null;
        target.medicinedetailsUsageanddosageTv = null;
        target.medicinedetailsTcacTv = null;
        target.medicinedetailsInteractionsTv = null;
        target.medicinedetailsIndicationTv = null;
        target.medicinedetailsIngredientsTv = null;
        target.medicinedetailsNotesTv = null;
    }

    /**
     * Forwards taps on the search row. DebouncingOnClickListener drops clicks that follow too
     * closely after one it has already accepted, then calls doClick.
     */
    private static class SearchRowClickListener extends DebouncingOnClickListener {
        final TzOpenMedicineActivity$$ViewBinder binder;
        /**
         * The activity whose onClick receives the tap. It stays referenced for as long as the view
         * keeps this listener.
         */
        final TzOpenMedicineActivity target;

        SearchRowClickListener(TzOpenMedicineActivity$$ViewBinder binder, TzOpenMedicineActivity tzOpenMedicineActivity) {
            this.binder = binder;
            this.target = tzOpenMedicineActivity;
        }

        @Override
        public void doClick(View view) {
            // The tapped view is passed through unchanged so onClick can switch on its id.
            this.target.onClick(view);
        }
    }

    /**
     * Same forwarding as SearchRowClickListener, for the minus image.
     */
    private static class ReduceClickListener extends DebouncingOnClickListener {
        final TzOpenMedicineActivity$$ViewBinder binder;
        final TzOpenMedicineActivity target;

        ReduceClickListener(TzOpenMedicineActivity$$ViewBinder binder, TzOpenMedicineActivity tzOpenMedicineActivity) {
            this.binder = binder;
            this.target = tzOpenMedicineActivity;
        }

        @Override
        public void doClick(View view) {
            this.target.onClick(view);
        }
    }

    /**
     * Same forwarding as SearchRowClickListener, for the plus image.
     */
    private static class AddClickListener extends DebouncingOnClickListener {
        final TzOpenMedicineActivity$$ViewBinder binder;
        final TzOpenMedicineActivity target;

        AddClickListener(TzOpenMedicineActivity$$ViewBinder binder, TzOpenMedicineActivity tzOpenMedicineActivity) {
            this.binder = binder;
            this.target = tzOpenMedicineActivity;
        }

        @Override
        public void doClick(View view) {
            this.target.onClick(view);
        }
    }

    /**
     * Same forwarding as SearchRowClickListener, for the confirm button.
     */
    private static class ConfirmClickListener extends DebouncingOnClickListener {
        final TzOpenMedicineActivity$$ViewBinder binder;
        final TzOpenMedicineActivity target;

        ConfirmClickListener(TzOpenMedicineActivity$$ViewBinder binder, TzOpenMedicineActivity tzOpenMedicineActivity) {
            this.binder = binder;
            this.target = tzOpenMedicineActivity;
        }

        @Override
        public void doClick(View view) {
            this.target.onClick(view);
        }
    }
}
