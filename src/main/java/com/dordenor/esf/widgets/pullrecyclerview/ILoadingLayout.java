package com.dordenor.esf.widgets.pullrecyclerview;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Package-private, so only types in this package can implement it. Implementations get separate
 * labels for the pull, release and refreshing states, plus a last-updated label and a drawable.
 */
interface ILoadingLayout {

    /**
     * Set the the drawable used in Loading Layout.
     *
     * @param imageDrawable - Drawable to display
     */
    public void setLoadingDrawable(Drawable imageDrawable);

    /**
     * Set the pull label. This is displayed when the Loading Layout is in the
     * Pull State
     *
     * @param pullLabel - CharSequence to display
     */
    public void setPullLabel(CharSequence pullLabel);

    /**
     * Set the refreshing label. This is displayed when the Loading Layout is in
     * the Refreshing State
     *
     * @param refreshingLabel - CharSequence to display
     */
    public void setRefreshingLabel(CharSequence refreshingLabel);

    /**
     * Set the release label. This is displayed when the Loading Layout is in
     * the Release State
     *
     * @param releaseLabel - CharSequence to display
     */
    public void setReleaseLabel(CharSequence releaseLabel);

    /**
     * Set the updated label. This is displayed when the Loading Layout is in
     * the Pull State
     *
     * @param updatedLabel - CharSequence to display
     */
    public void setLastUpdatedLabel(CharSequence updatedLabel);

    /**
     * is used to set the typeface that is used for the text appearing in this
     * TextView.
     * <p>
     * Supply null to remove any override typeface
     *
     * @param tf - Typeface to use
     */
    public void setTextTypeface(Typeface tf);
}
