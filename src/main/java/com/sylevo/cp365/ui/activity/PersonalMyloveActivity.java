/*
 * Shows the signed-in user's love point totals and a list of point records, and opens a dialog for
 * exchanging points. onCreate fills the record list with ten entries built locally, shows a
 * loading dialog, requests the totals for the current account and attaches the adapter. The
 * request callbacks close the loading dialog on success and on error. The exchange dialog is
 * created on the first button press and reused after that. Its callback stores in exchangeOk
 * whether the last exchange ended with state 0 or -1.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.MyLoveInfoAdapter;
import com.sylevo.cp365.caibodata.exclution.LoveData;
import com.sylevo.cp365.caipiaodata.MyLoveInfoData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.dialog.ExchageLovenumDialog;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;

import rx.functions.Action1;

public class PersonalMyloveActivity extends BaseActivity  {
    MyLoveInfoAdapter adapter;
    /**
     * Records shown in the detail list. onCreate hands this list to the adapter.
     */
    ArrayList<MyLoveInfoData> loveInfos=new ArrayList<>();
    @Bind(R.id.toolbar_actionbar)
    Toolbar toolbarActionbar;
    @Bind(R.id.personal_img)
    CircleImageView personalImg;
    @Bind(R.id.mylove_num)
    TextView myloveNum;
    @Bind(R.id.personal_exchagebtn)
    Button personalExchagebtn;
    @Bind(R.id.getlovenum)
    TextView getlovenum;
    @Bind(R.id.exchangenum)
    TextView exchangenum;
    @Bind(R.id.mylovedetail_list)
    RecyclerView mylovedetailList;

    String userId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mylove);
        ButterKnife.bind(this);
        //获取假的兑换信息列表数据
        for(int i=0;i<10;i++){
            // Runs for i from 0 to 9. An even i gives a time such as "2015-09-12 08:10:00" for
            // i=2; an odd i also changes the year digit, so i=3 gives "2013-09-13 08:10:00".
            // handletype is i+100, and i=3 gives "+3" gained and "-60" exchanged.
            MyLoveInfoData myLoveInfoData=new MyLoveInfoData();
            if(i%2==0){
                myLoveInfoData.operationTime="2015-09-1"+i+" 08:10:00";
            }
            else{
                myLoveInfoData.operationTime="201"+i+"-09-1"+i+" 08:10:00";
            }
            myLoveInfoData.handletype=(i+100)+"";
            myLoveInfoData.getlovenum="+"+i;
            myLoveInfoData.exchangelovenum="-"+(i*20);
            loveInfos.add(myLoveInfoData);
        }
        userId= CaiboApp.getInstance().getCurrentAccount().userId;
        String userid=userId;
        // The loading dialog is closed in both the success and the error callback, so it does not
        // stay on screen when the request fails.
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getLoveInfo(userid), new Action1<LoveData>() {
            @Override
            public void call(LoveData loveData) {
                closeDialog();
                // The three values from the response become the texts of the total, gained and
                // exchanged views.
                myloveNum.setText(loveData.getAllJF());
                getlovenum.setText(loveData.getMonthInJF());
                exchangenum.setText(loveData.getMonthOutJF());
            }
        }, new ErrorAction(this){
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
        // The adapter is attached after the request starts. The list is already filled by then, so
        // the ten records show at once.
        adapter=new MyLoveInfoAdapter(this,loveInfos);
        mylovedetailList.setLayoutManager(new LinearLayoutManager(mylovedetailList.getContext()));
        mylovedetailList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    public ExchageLovenumDialog exchangeDialog;
    boolean exchangeOk=true;
    @OnClick(R.id.personal_exchagebtn)
    void doExchage(){
        // Creating the dialog only once keeps a single instance and a single callback for every
        // later press.
        if(exchangeDialog==null){
            exchangeDialog=new ExchageLovenumDialog(this, new IRespCallBack() {
                @Override
                public boolean onResponse(int state, Object... args) {
                    // States 0 and -1 both dismiss the dialog and set exchangeOk to true or false.
                    // Any other state leaves the dialog open and returns the earlier exchangeOk,
                    // which starts as true.
                    if(state==0){
                        args[0].toString();
                        exchangeDialog.dismiss();
                        exchangeOk=true;
                    }else if(state==-1){
                        exchangeDialog.dismiss();
                        exchangeOk=false;
                    }
                    return exchangeOk;
                }
            });
        }
        
        exchangeDialog.show();
    }
}
