/*
 * Lets SettingActivity open a link read from a QR code image, decoding on a background thread and
 * starting the view intent afterwards on the main thread.
 */
package cn.misarix.ttai.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

/**
 * Runs multiFormatWriter.decode on params[0] off the main thread, then opens the text of the result as
 * a URL.
 */
class UrlOpenTask extends AsyncTask<com.google.zxing.BinaryBitmap, Void, com.google.zxing.Result> {

    final SettingActivity activity;

    UrlOpenTask(SettingActivity _activity){
        activity = _activity;
    }

    @Override
    protected com.google.zxing.Result doInBackground(com.google.zxing.BinaryBitmap... params) {
        com.google.zxing.qrcode.QRCodeReader multiFormatWriter = new com.google.zxing.qrcode.QRCodeReader();

        // Each of the three caught decode failures prints its stack trace and leaves result null,
        // so onPostExecute returns without opening anything.
        com.google.zxing.Result result = null;
        try {
            // Only params[0] is read; any further bitmaps passed to execute are ignored.
            result = multiFormatWriter.decode(params[0]);
        } catch (com.google.zxing.NotFoundException e) {
            e.printStackTrace();
        } catch (com.google.zxing.ChecksumException e) {
            e.printStackTrace();
        } catch (com.google.zxing.FormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onPostExecute(com.google.zxing.Result result) {
        super.onPostExecute(result);
        if (result == null) {
            return;
        }

        String url = result.getText();

        Intent intent = new Intent();
        // The action string is the standard view action, so whichever app handles the decoded URI
        // opens it; for example, a code holding a web address opens in a browser.
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        activity.startActivity(intent);
    }
}
