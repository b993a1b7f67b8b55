/*
 * Fills and clears the name and price text views of one search result row. bind looks up both
 * views by id inside the row view passed as source. It fails with the quoted field name if either
 * view is missing or has another type. unbind nulls both fields, so a discarded holder keeps no
 * view references.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class TzMedicineSearchActivity$SearchResultAdatper$SearchResultViewHolder$$ViewBinder<T extends TzMedicineSearchActivity.SearchResultAdatper.SearchResultViewHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.itemSearchMedicineResultnameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_search_medicine_resultname_tv, "field 'itemSearchMedicineResultnameTv'"), R.id.item_search_medicine_resultname_tv, "field 'itemSearchMedicineResultnameTv'");
        target.itemSearchMedicineResultpriceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_search_medicine_resultprice_tv, "field 'itemSearchMedicineResultpriceTv'"), R.id.item_search_medicine_resultprice_tv, "field 'itemSearchMedicineResultpriceTv'");
    }

    public void unbind(T target) {
        target.itemSearchMedicineResultnameTv = null;
        target.itemSearchMedicineResultpriceTv = null;
    }
}
