/*
 * Binds seven views from the activity's layout to its fields by resource id, and later clears
 * them. Both methods call the superclass first, so BaseActivity's own fields are bound or cleared
 * before these.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class PersonalDrawmoneyRecordActivity$$ViewBinder<T extends PersonalDrawmoneyRecordActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails if the id is absent from the source view hierarchy, and the
        // quoted description names the field in that error, so every id here must exist in the
        // layout the activity set.
        view = finder.findRequiredView(source, R.id.myaccount_balance, "field 'myaccountBalance'");
        // castView converts the found view to the declared type of the target field, which is
        // inferred from the assignment.
        target.myaccountBalance = finder.castView(view, R.id.myaccount_balance, "field 'myaccountBalance'");
        view = finder.findRequiredView(source, R.id.myaccount_drawmoney, "field 'myaccountDrawmoney'");
        target.myaccountDrawmoney = finder.castView(view, R.id.myaccount_drawmoney, "field 'myaccountDrawmoney'");
        view = finder.findRequiredView(source, R.id.myaccount_drawmoney_arrowtip, "field 'myaccountDrawmoneyArrowtip'");
        target.myaccountDrawmoneyArrowtip = finder.castView(view, R.id.myaccount_drawmoney_arrowtip, "field 'myaccountDrawmoneyArrowtip'");
        // The id myaccount_showlist_title goes to the field myaccount_showtitle, so the
        // description names the field, not the id.
        view = finder.findRequiredView(source, R.id.myaccount_showlist_title, "field 'myaccount_showtitle'");
        target.myaccount_showtitle = finder.castView(view, R.id.myaccount_showlist_title, "field 'myaccount_showtitle'");
        view = finder.findRequiredView(source, R.id.rl_news_rolling, "field 'news_rolling'");
        target.news_rolling = finder.castView(view, R.id.rl_news_rolling, "field 'news_rolling'");
        view = finder.findRequiredView(source, R.id.myaccount_showlist_ll, "field 'myaccountShowlistLl'");
        target.myaccountShowlistLl = finder.castView(view, R.id.myaccount_showlist_ll, "field 'myaccountShowlistLl'");
        view = finder.findRequiredView(source, R.id.myaccount_list_recyclerview, "field 'myaccountListRecyclerview'");
        target.myaccountListRecyclerview = finder.castView(view, R.id.myaccount_list_recyclerview, "field 'myaccountListRecyclerview'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling the fields drops the activity's references to its views; bind must run again
        // before any of these fields is used.
        target.myaccountBalance = null;
        target.myaccountDrawmoney = null;
        target.myaccountDrawmoneyArrowtip = null;
        target.myaccount_showtitle = null;
        target.news_rolling = null;
        target.myaccountShowlistLl = null;
        target.myaccountListRecyclerview = null;
    }
}
