package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.BaseData;

import rx.functions.Action1;

/**
 * Success handler for the change request. It closes the dialog, then finishes on "0000" or shows
 * the server message otherwise.
 */
class IHChangePassWordActivity$2 implements Action1 {
    final  IHChangePassWordActivity this$0;

    IHChangePassWordActivity$2(IHChangePassWordActivity activity)
    {
        super();
        this$0 = activity;
    }

    @Override
    public void call(Object obj)
    {
        Object baseInfo = (BaseData)obj;
        this$0.closeDialog();
        if(((BaseData) (baseInfo)).code.equals("0000"))
        {
            this$0.showToast("密码修改成功");
            this$0.finish();
        } else
        {
            this$0.showToast(((BaseData) (baseInfo)).message);
        }
    }
}
