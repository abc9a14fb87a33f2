import com.weltania.android.tmp.R;

/** Uses the ids of both R classes as Android code does: by name, compiled in as constants. */
public class ResourceIds {
    public static void main(String[] args) {
        System.out.printf("com.weltania.android.tmp.R.layout.weltania_login = 0x%08x%n", R.layout.weltania_login);
        System.out.printf("com.weltania.android.tmp.R.string.app_name = 0x%08x%n", R.string.app_name);
        System.out.printf("com.norvetix.kk.R.string.app_name = 0x%08x%n", com.norvetix.kk.R.string.app_name);
        System.out.printf("com.norvetix.kk.R.color.weltania_theme = 0x%08x%n", com.norvetix.kk.R.color.weltania_theme);

        // A custom view finds its attribute in the styleable array by the index constant.
        int tint = R.styleable.weltaniaBRLoading[R.styleable.weltaniaBRLoading_weltaniaLdTintColor];
        System.out.printf("R.styleable.weltaniaBRLoading[weltaniaBRLoading_weltaniaLdTintColor] = 0x%08x"
                + " (R.attr.weltaniaLdTintColor = 0x%08x)%n", tint, R.attr.weltaniaLdTintColor);
    }
}
