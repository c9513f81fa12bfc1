package android.databinding;

public class DynamicUtil {
    @SuppressWarnings("deprecation")
    public static android.graphics.drawable.Drawable getDrawableFromResource(android.view.View root, int resourceId) {
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            return root.getContext().getDrawable(resourceId);
        } else {
            return root.getResources().getDrawable(resourceId);
        }
    }
}
