/*
 * Fills and clears the single text view of a suggestion row. bind finds it by id in the row view
 * and fails with the quoted field name if it is absent or not a TextView. unbind sets it back to
 * null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class TzMedicineSearchActivity$SuggestAdatper$SuggestViewHolder$$ViewBinder<T extends TzMedicineSearchActivity.SuggestAdatper.SuggestViewHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.itemSearchMedicineSuggestTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_search_medicine_suggest_tv, "field 'itemSearchMedicineSuggestTv'"), R.id.item_search_medicine_suggest_tv, "field 'itemSearchMedicineSuggestTv'");
    }

    public void unbind(T target) {
        target.itemSearchMedicineSuggestTv = null;
    }
}
