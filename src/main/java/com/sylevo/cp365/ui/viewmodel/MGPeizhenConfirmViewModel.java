/*
 * Holds a game code, a filter and a time range, and sends all three in one server request through
 * AppClient while a dialog shows on the given activity. The setters only change the fields, so
 * they must be called before loadData for the request to use the new values. The filter starts
 * empty and the time range starts at a fixed default.
 */
package com.sylevo.cp365.ui.viewmodel;

import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.BaseActivity;

import rx.functions.Action1;

public class MGPeizhenConfirmViewModel
{
    private String gameId;

    private String filter;

    private String timeRange;

    public MGPeizhenConfirmViewModel(String gameCode)
    {
        this.gameId = gameCode;
        this.filter = "";
        this.timeRange = "全天";
    }

    public final void loadData(final BaseActivity activity, final IGetDataCallback callback)
    {
        AppClient client = AppClient.getInstance();
        // Failures go only to ErrorAction, so the callback hears of success alone; the response
        // object itself is ignored.
        client.subscribeWithDialog(client.checkUpdateOfferOrderTime(this.gameId, this.filter, this.timeRange), activity, new Action1(){

            @Override
            public void call(Object t)
            {
                // A null callback is allowed, and then a successful load has no visible effect
                // here.
                if(callback != null)
                {
                    callback.onResult(EGetdataResult.RS_NOERROR);
                }
            }
            
        }, new ErrorAction(activity));
    }

    public final void setFilter(String filter)
    {
        this.filter = filter;
    }

    public final void setTimeRange(String range)
    {
        this.timeRange = range;
    }
}
