package cn.misarix.ttai.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

/**
 * Runs multiFormatWriter.a on params[0] off the main thread, then opens the text of the result as
 * a URL.
 */
class UrlOpenTask extends AsyncTask<com.google.a.a_2, Void, com.google.a.d> {

    final SettingActivity activity;

    UrlOpenTask(SettingActivity _activity){
        activity = _activity;
    }

    @Override
    protected com.google.a.d doInBackground(com.google.a.a_2... params) {
        com.google.a.b.a_2 multiFormatWriter = new com.google.a.b.a_2();

        // Stays null if any of the three exceptions is thrown; they are only logged.
        com.google.a.d result = null;
        try {
            result = multiFormatWriter.a(params[0]);
        } catch (com.google.a.c e) {
            e.printStackTrace();
        } catch (com.google.a.h e) {
            e.printStackTrace();
        } catch (com.google.a.j e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onPostExecute(com.google.a.d result) {
        super.onPostExecute(result);
        // Nothing opens when the background step produced no result.
        if (result == null) {
            return;
        }

        String url = result.a();

        // A VIEW intent lets the system choose an app for the URI.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        activity.startActivity(intent);
    }
}
