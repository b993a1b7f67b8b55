package com.sylevo.cp365;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.sylevo.cp365.ui.activity.CompleteInfoProjectIntroductionActivity;
import com.sylevo.cp365.ui.activity.IHQrCodeActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.PersonalMyPatientActivity;
import com.sylevo.cp365.ui.activity.QREarnListActivity;
import com.sylevo.cp365.ui.activity.QrCodeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.sylevo.cp365.Steps.click;
import static com.sylevo.cp365.Steps.entry;
import static com.sylevo.cp365.Steps.mine;
import static com.sylevo.cp365.Steps.started;
import static com.sylevo.cp365.Steps.text;
import static com.sylevo.cp365.Steps.toast;
import static org.junit.Assert.assertEquals;

/** The provider's QR codes: showing them (image from the stand-in server's QR GET) and sharing them. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {
    @Rule
    public final Quiet quiet = new Quiet();


    /** Waits until Glide has put the image loaded from the server (not the layout's placeholder) into the view. */
    static void loaded(ImageView view) throws Exception {
        StandIn.until("QR image", () -> view.getDrawable() instanceof GlideDrawable);
    }

    /** 我的 → 我的推广码. */
    static QrCodeActivity promotionCode(MainActivity main) throws Exception {
        return entry(main, R.id.person_center_promotion, QrCodeActivity.class);
    }

    /** A provider with status "20" opens 我的 → 我的患者 → 分享二维码; the QR image comes from the server and a QQ share ends in 分享成功. */
    @Test
    public void myQrCodeShowsAndShares() throws Exception {
        MainActivity main = mine("13800000035", "tang_q35");
        PersonalMyPatientActivity patients = entry(main, R.id.person_center_my_patient, PersonalMyPatientActivity.class);
        IHQrCodeActivity qr = entry(patients, R.id.tv_share_er_code, IHQrCodeActivity.class);
        assertEquals("唐清", text(qr, R.id.doctor_realname));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);   // the QR request is sent 500 ms after the screen opens
        loaded((ImageView) qr.findViewById(R.id.qr_code));

        click(qr, R.id.qq_share_tv);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // the screenshot is taken 100 ms later, then uploaded
        toast("分享成功");
    }

    /** 我的 → 我的推广码 shows name, invitation count and the server's QR image, shares to WeChat friends and opens the rules and the earnings. */
    @Test
    public void promotionCodeSharesAndOpensEarnings() throws Exception {
        QrCodeActivity qr = promotionCode(mine("13800000035", "tang_q35"));
        assertEquals("唐清", text(qr, R.id.personal_name));
        assertEquals("1", text(qr, R.id.qr_number));
        loaded((ImageView) qr.findViewById(R.id.qrcode_img));

        click(qr, R.id.img_wx_friend);
        toast("分享成功");
        click(qr, R.id.qr_role);
        assertEquals("http://www.clinic.example/bonus.html",
                started(qr, CompleteInfoProjectIntroductionActivity.class).getStringExtra("projectUrl"));
        click(qr, R.id.qr_earn);
        started(qr, QREarnListActivity.class);
    }

    /**
     * Only status "20" opens 我的二维码 (请先认证执业医生 otherwise); a share the user cancels in WeChat or
     * QQ ends in 分享被取消; without WeChat the screen says 未安装微信.
     */
    @Test
    public void sharesEndAsTheUserEndsThem() throws Exception {
        MainActivity main = mine("13800000036", "xu_h36");
        PersonalMyPatientActivity patients = entry(main, R.id.person_center_my_patient, PersonalMyPatientActivity.class);
        click(patients, R.id.tv_share_er_code);
        toast("请先认证执业医生");

        QrCodeActivity qr = promotionCode(main);
        loaded((ImageView) qr.findViewById(R.id.qrcode_img));
        try {
            System.setProperty("tencent.wechat.share", "cancel");
            click(qr, R.id.img_wx_peny);
            toast("分享被取消");
            System.setProperty("tencent.wechat.installed", "false");
            click(qr, R.id.img_wx_friend);
            toast("未安装微信");
            System.setProperty("tencent.qq.share", "cancel");
            click(qr, R.id.img_share_qq_zoon);
            toast("分享被取消");
        } finally {
            System.clearProperty("tencent.wechat.share");
            System.clearProperty("tencent.wechat.installed");
            System.clearProperty("tencent.qq.share");
        }
    }
}
