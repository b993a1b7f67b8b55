/*
 * Connects the search screen's views to TzMedicineSearchActivity and disconnects them again. bind
 * first lets the base binder handle inherited views. It then looks up each required view by
 * resource id, casts it to the field's type and stores it on the target. The cancel text, history
 * delete icon and text clear icon also get click listeners, and all three forward to the target's
 * single onClick, which tells them apart by view id. unbind nulls the same fields, so the activity
 * stops referencing its views.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.FlowLayout;

public class TzMedicineSearchActivity$$ViewBinder<T extends TzMedicineSearchActivity> extends BaseActivity$$ViewBinder<T> {

    /**
     * super.bind runs first, so inherited fields are set before this class's own. findRequiredView
     * fails with the quoted description when an id is missing from the layout, and castView fails
     * with it when the view has another type. A layout change therefore shows up here, not as a
     * null field later.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.searchMedicineTopTitleSearcimg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.search_medicine_top_title_searcimg, "field 'searchMedicineTopTitleSearcimg'"), R.id.search_medicine_top_title_searcimg, "field 'searchMedicineTopTitleSearcimg'");
        target.searchMedicineEt = (AppCompatEditText) finder.castView((View) finder.findRequiredView(source, R.id.search_medicine_et, "field 'searchMedicineEt'"), R.id.search_medicine_et, "field 'searchMedicineEt'");
        // The view is kept in a local because it is both stored in a field and given a click
        // listener; its description names both uses for the error message.
        View view = (View) finder.findRequiredView(source, R.id.search_medicine_top_title_cancletv, "field 'searchMedicineTopTitleCancletv' and method 'onClick'");
        target.searchMedicineTopTitleCancletv = (TextView) finder.castView(view, R.id.search_medicine_top_title_cancletv, "field 'searchMedicineTopTitleCancletv'");
        // DebouncingOnClickListener ignores further clicks until the main thread has moved past
        // the first one, so a quick double tap on cancel reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.searchMedicineMedicineRcyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.search_medicine_medicine_rcyclerview, "field 'searchMedicineMedicineRcyclerview'"), R.id.search_medicine_medicine_rcyclerview, "field 'searchMedicineMedicineRcyclerview'");
        target.searchMedicineSugrecyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.search_medicine_sugrecyclerview, "field 'searchMedicineSugrecyclerview'"), R.id.search_medicine_sugrecyclerview, "field 'searchMedicineSugrecyclerview'");
        target.searchMedicineNearsearchTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.search_medicine_nearsearch_tv, "field 'searchMedicineNearsearchTv'"), R.id.search_medicine_nearsearch_tv, "field 'searchMedicineNearsearchTv'");
        View view2 = (View) finder.findRequiredView(source, R.id.search_medicine_delete_img, "field 'searchMedicineDeleteImg' and method 'onClick'");
        target.searchMedicineDeleteImg = (ImageView) finder.castView(view2, R.id.search_medicine_delete_img, "field 'searchMedicineDeleteImg'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.searchMedicineFlow = (FlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.search_medicine_flow, "field 'searchMedicineFlow'"), R.id.search_medicine_flow, "field 'searchMedicineFlow'");
        target.searchMedicineNearsearchLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.search_medicine_nearsearch_ll, "field 'searchMedicineNearsearchLl'"), R.id.search_medicine_nearsearch_ll, "field 'searchMedicineNearsearchLl'");
        target.searchMedicineNosearchTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.search_medicine_nosearch_tv, "field 'searchMedicineNosearchTv'"), R.id.search_medicine_nosearch_tv, "field 'searchMedicineNosearchTv'");
        target.SearchMedicineNoResultTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.search_medicine_noresult_tv, "field 'SearchMedicineNoResultTv'"), R.id.search_medicine_noresult_tv, "field 'SearchMedicineNoResultTv'");
        // This clear-text icon is the third view routed to onClick, where it empties the edit
        // text; the activity's text watcher then handles that change.
        View view3 = (View) finder.findRequiredView(source, R.id.search_medicine_etdelete_img, "field 'etDeleteImg' and method 'onClick'");
        target.etDeleteImg = (ImageView) finder.castView(view3, R.id.search_medicine_etdelete_img, "field 'etDeleteImg'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * After the base class clears its fields, this clears the same set of fields that bind filled.
     * The click listeners stay on the views themselves.
     */
    public void unbind(T target) {
        super.unbind(target);
        target.searchMedicineTopTitleSearcimg = null;
        target.searchMedicineEt = null;
        target.searchMedicineTopTitleCancletv = null;
        target.searchMedicineMedicineRcyclerview = null;
        target.searchMedicineSugrecyclerview = null;
        target.searchMedicineNearsearchTv = null;
        target.searchMedicineDeleteImg = null;
        target.searchMedicineFlow = null;
        target.searchMedicineNearsearchLl = null;
        target.searchMedicineNosearchTv = null;
        target.SearchMedicineNoResultTv = null;
        target.etDeleteImg = null;
    }
}
