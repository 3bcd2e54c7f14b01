/*
 * Counts down the resend delay on the login screen's SMS code button, then re-enables the button
 * with a fixed label.
 */
package cn.misarix.ttai.ui;

import android.os.CountDownTimer;

final class LoginCountDownTimer extends CountDownTimer {
    final LoginActivity activity;

    LoginCountDownTimer(LoginActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59800 ms left shows 59.
        activity.btnVC.setText(millisUntilFinished / 1000 + "秒后可重发");
    }

    @Override
    public void onFinish() {
        activity.btnVC.setEnabled(true);
        activity.btnVC.setText("短信认证");
    }
}
