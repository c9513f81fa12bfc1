/*
 * Stateless static helpers for views and context: visibility, text, cursor, keyboard, tag reads
 * and the app's version name. Each acts only on the view or context passed in.
 */
package com.dordenor.esf.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dordenor.esf.widgets.TableTextView;

public class EsfUtil {

    public static void showView(View view, boolean show) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows "" for null or the text "null".
     */
    public static void textReplaceNull(TextView textView, String text) {
        textView.setText(text == null || "null".equals(text) ? "" : text);
    }

    public static String textViewStr(TextView textView) {
        // trim drops leading and trailing whitespace, so text made only of spaces yields "".
        return textView.getText().toString().trim();
    }

    /**
     * Sets the text and puts the cursor at its end.
     */
    public static void setEditText(EditText editText, String text) {
        editText.setText(text);
        // length() is read after setText, so the cursor lands after the new text.
        editText.setSelection(editText.length());
    }

    public static void hiddenKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token tells the input method which window's keyboard to hide.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String tableTextViewTagStr(TableTextView view) {
        return view.getValueTag();
    }

    /**
     * The view's tag as an Integer, or null when it is not a number.
     */
    public static Integer viewTagInt(View view) {
        try {
            // String.valueOf turns a null tag into "null", which fails to parse, so a missing tag
            // also returns null. A tag of "12" or Integer 12 returns 12.
            return Integer.valueOf(String.valueOf(view.getTag()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // When the package lookup fails, the version falls back to "".
            return "";
        }
    }
}
