/*
 * Handles the reply to the change-password request. It always closes the progress dialog first. A
 * code of "0000" shows the success toast and finishes the activity, and any other code shows the
 * server's message.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.BaseData;

import rx.functions.Action1;

class IHChangePassWordActivity$2 implements Action1 {
    final  IHChangePassWordActivity activity;

    IHChangePassWordActivity$2(IHChangePassWordActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void call(Object obj)
    {
        BaseData baseInfo = (BaseData)obj;
        activity.closeDialog();
        if(baseInfo.code.equals("0000"))
        {
            activity.showToast("密码修改成功");
            activity.finish();
        } else
        {
            activity.showToast(baseInfo.message);
        }
    }
}
