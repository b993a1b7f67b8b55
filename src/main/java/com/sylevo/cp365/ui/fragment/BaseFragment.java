/*
 * Base class for the app's fragments. It injects the network client and account manager, binds the
 * optional loading and refresh views, and provides toast, progress-dialog and subscription
 * helpers. onCreate must run before anything uses displayMetrics or the injected fields, because
 * it builds the injection component and reads the display metrics. Work started through
 * subscribeObservable runs on a new thread and delivers results on the main thread. The RxJava 1
 * subscriptions and the RxJava 2 disposables both end in onDetach. onPause hides the soft
 * keyboard, and both onPause and onResume report to the analytics agent.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.MDProgressDialog;
import com.sylevo.cp365.di.component.DaggerFragmentComponent;
import com.sylevo.cp365.di.component.FragmentComponent;
import com.sylevo.cp365.di.module.FragmentModule;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.AccountManager;
import com.sylevo.cp365.util.HtmlFontUtil;
import com.sylevo.cp365.util.LogUtils;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.Executor;

import javax.inject.Inject;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BaseFragment extends Fragment {
   private static final String tag = LogUtils.makeLogTag(BaseFragment.class);
   
   @Inject
   AppClient appClient;
   
   FragmentComponent component;

   /**
    * Copied from displayMetrics.density in onCreate; dpToPx uses scaledDensity instead.
    */
   float density;

   @Nullable
   @Bind({R.id.include_ll_loading})
   LinearLayout ll_loading;

   public DisplayMetrics displayMetrics;

   @Inject
   AccountManager accountManager;

   HtmlFontUtil htmlFontUtil;

   @Nullable
   @Bind({R.id.ptrframelayout})
   PtrFrameLayout mPtrFrameLayout;
   
   // Optional: layouts without these views leave the fields null.
   @Nullable
   @Bind({R.id.swiperefreshlayout})
   SwipeRefreshLayout mSwipeRefreshLayout;

   /**
    * Created on first use and reused afterwards, so repeated calls update a single toast.
    */
   private Toast toast;
   private MDProgressDialog progressDialog;

   /**
    * getSubscriptions swaps this for a fresh set once it is unsubscribed, so work can still be
    * added after onDetach.
    */
   CompositeSubscription subscriptions = new CompositeSubscription();
   /**
    * onDetach clears it rather than disposing it, so it keeps accepting new disposables
    * afterwards.
    */
   CompositeDisposable disposables = new CompositeDisposable();

   public static String getUserId() {
      return CaiboApp.getInstance().getCurrentAccount().userId;
   }

   public final void showToast2(final String text) {
      // Null or empty text is ignored, so no blank toast is shown.
      if(!TextUtils.isEmpty(text)) {
         if(this.toast == null) {
            this.toast = Toast.makeText(this.getActivity(), text, 0);
         }

         this.toast.setText(text);
         this.toast.show();
      }

   }

   public final <T> void subscribeObservable(Observable<T> observable, Action1<T> onNext,
                                             Action1<Throwable> onError) {
      // Goes through getSubscriptions instead of the field, so a set already unsubscribed in
      // onDetach is replaced before anything is added. bindActivity ties delivery to the host
      // activity.
      this.getSubscriptions().add(AppObservable.bindActivity(this.getActivity(), observable).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError));
   }

   /**
    * The RxJava 2 form: the same threads, and the subscription ends on detach too.
    */
   public final <T> void subscribeObservable(io.reactivex.Observable<T> observable, Consumer<T> onNext,
                                             Consumer<Throwable> onError) {
      this.disposables.add(observable.subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .observeOn(io.reactivex.schedulers.Schedulers.from(new Executor() {
               final Handler mainHandler = new Handler(Looper.getMainLooper());

               @Override
               public void execute(Runnable command) {
                  mainHandler.post(command);
               }
            })).subscribe(onNext, onError));
   }

   protected final int dpToPx(int dp) {
      // Uses scaledDensity, which includes the font scale. For example, 10 dp at a scaledDensity
      // of 3.0 gives 30 px, and the cast drops any fraction.
      return (int) (this.displayMetrics.scaledDensity * dp);
   }

   public final void dismissProgress() {
      if(this.progressDialog != null) {
         this.progressDialog.dismiss();
      }

   }

   public final void showProgress(String text) {
      // Empty text means nothing is shown. The dialog is created once, reused, and can be
      // cancelled by a touch outside it or by back.
      if(!TextUtils.isEmpty(text)) {
         if(this.progressDialog == null) {
            this.progressDialog = new MDProgressDialog(this.getActivity());
         }

         this.progressDialog.setMessage(text);
         this.progressDialog.setCanceledOnTouchOutside(true);
         this.progressDialog.setCancelable(true);
         this.progressDialog.show();
      }

   }

   public final CompositeSubscription getSubscriptions() {
      // A null field and an unsubscribed set both get a new CompositeSubscription, because an
      // unsubscribed set would unsubscribe anything added to it straight away.
      if(this.subscriptions == null) {
         this.subscriptions = new CompositeSubscription();
      } else if(this.subscriptions.isUnsubscribed()) {
         this.subscriptions = new CompositeSubscription();
      }

      return this.subscriptions;
   }

   public void onCreate(Bundle bundle){
      super.onCreate(bundle);
      // Builds this fragment's component from the application component and injects appClient and
      // accountManager; both stay null until this line runs.
      this.component = DaggerFragmentComponent.builder().appComponent(CaiboApp.getInstance().getAppComponent()).fragmentModule(new FragmentModule(this)).build();
      component.inject(this);
      displayMetrics = this.getResources().getDisplayMetrics();
      htmlFontUtil = new HtmlFontUtil();
      density = displayMetrics.density;
   }

   public void onDetach() {
      super.onDetach();
      if(this.subscriptions != null) {
         this.subscriptions.unsubscribe();
      }
      this.disposables.clear();

   }

   public void onPause() {
      // Hides the keyboard from the activity's window before pausing, but only when the input
      // method manager reports itself active.
      InputMethodManager imm = (InputMethodManager)this.getActivity().getSystemService("input_method");
      if(imm.isActive()) {
         ((InputMethodManager)this.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(this.getActivity().getWindow().getDecorView().getWindowToken(), 0);
      }

      super.onPause();
      // Analytics pause and resume calls are paired with the fragment's own onPause and onResume.
      MobclickAgent.onPause(this.getActivity());
   }

   public void onResume() {
      super.onResume();
      MobclickAgent.onResume(this.getActivity());
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {

      // Views must be bound before the pull-to-refresh setup reads mPtrFrameLayout, so subclasses
      // that override this method should call it before using the bound fields.
      ButterKnife.bind(this, view);

      // Only layouts that contain a pull-to-refresh frame get configured. The classic header is
      // set as the header view and also registered as a UI handler, so it both draws and follows
      // the pull state.
      if (mPtrFrameLayout != null) {
         mPtrFrameLayout.setResistance(1.7f);
         mPtrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
         mPtrFrameLayout.setDurationToClose(200);
         mPtrFrameLayout.setDurationToCloseHeader(1000);
         mPtrFrameLayout.setPullToRefresh(false);
         mPtrFrameLayout.setKeepHeaderWhenRefresh(true);

         PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
         mPtrFrameLayout.setHeaderView(header);
         mPtrFrameLayout.addPtrUIHandler(header);
      }

      super.onViewCreated(view, savedInstanceState);
   }

}
