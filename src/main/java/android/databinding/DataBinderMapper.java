package android.databinding;

import android.view.View;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.databinding.ActivityBzlhjWaitFightBinding;
import com.ixlalia.ralralia.databinding.ActivityChoiceawardBinding;
import com.ixlalia.ralralia.databinding.ActivityShoortbridGameBinding;
import com.ixlalia.ralralia.databinding.ActivityWishBinding;
import com.ixlalia.ralralia.databinding.ActivityWishdetailBinding;
import com.ixlalia.ralralia.databinding.FragmentGetwishBinding;
import com.ixlalia.ralralia.databinding.FragmentMywishdetailBinding;
import com.ixlalia.ralralia.databinding.FragmentWishdetailsBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's layout-to-binding table, which the data binding library's DataBindingUtil creates
 * once (no-argument constructor) and asks for the binding class of an inflated layout.
 * <p>
 * Each binding layout's root carries the tag "layout/&lt;layout name&gt;_0"; getLayoutId turns
 * that tag back into the R.layout id, and getDataBinder builds the binding class for the id (the
 * binding's bind method checks the tag again).
 */
public class DataBinderMapper {

    /** The app's minSdkVersion, which ViewDataBinding reads when it is first loaded. */
    public static final int TARGET_MIN_SDK = 15;

    /** Root tag of each binding layout -> its R.layout id. */
    private final Map<String, Integer> layoutIds = new HashMap<>();

    public DataBinderMapper() {
        layoutIds.put("layout/activity_bzlhj_wait_fight_0", R.layout.activity_bzlhj_wait_fight);
        layoutIds.put("layout/activity_choiceaward_0", R.layout.activity_choiceaward);
        layoutIds.put("layout/activity_shoortbrid_game_0", R.layout.activity_shoortbrid_game);
        layoutIds.put("layout/activity_wish_0", R.layout.activity_wish);
        layoutIds.put("layout/activity_wishdetail_0", R.layout.activity_wishdetail);
        layoutIds.put("layout/fragment_getwish_0", R.layout.fragment_getwish);
        layoutIds.put("layout/fragment_mywishdetail_0", R.layout.fragment_mywishdetail);
        layoutIds.put("layout/fragment_wishdetails_0", R.layout.fragment_wishdetails);
    }

    /**
     * Builds the binding for a layout with a single root view, or returns null when the layout
     * has no binding class.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_bzlhj_wait_fight) {
            return ActivityBzlhjWaitFightBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_choiceaward) {
            return ActivityChoiceawardBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_shoortbrid_game) {
            return ActivityShoortbridGameBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_wish) {
            return ActivityWishBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_wishdetail) {
            return ActivityWishdetailBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.fragment_getwish) {
            return FragmentGetwishBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.fragment_mywishdetail) {
            return FragmentMywishdetailBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.fragment_wishdetails) {
            return FragmentWishdetailsBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /**
     * Builds the binding for a layout whose root is a &lt;merge&gt; (several root views). None of
     * the app's binding layouts is one, so there is never a binding.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * R.layout id for a binding layout's root tag, or 0 when the tag belongs to no binding layout.
     */
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer id = layoutIds.get(tag);
        return id == null ? 0 : id;
    }

    /**
     * Name of a BR id. The layouts declare no variables, so the only id is 0 ("_all").
     */
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
