/*
 * Turns a layout resource id into the generated binding for that layout, binding the already
 * inflated view with the given component. Ids outside the ten listed layouts return null, so a new
 * data-binding layout needs its own case here before it can be bound.
 */
package android.databinding;

import android.view.View;

import net.talsato.dev.twiego.R;
import net.talsato.dev.twiego.databinding.ActivityMainBinding;
import net.talsato.dev.twiego.databinding.FragmentAccountRegisterBinding;
import net.talsato.dev.twiego.databinding.FragmentMainBinding;
import net.talsato.dev.twiego.databinding.FragmentProfileBinding;
import net.talsato.dev.twiego.databinding.FragmentTweetBinding;
import net.talsato.dev.twiego.databinding.ImageViewBinding;
import net.talsato.dev.twiego.databinding.ListItemTweetBinding;
import net.talsato.dev.twiego.databinding.ListViewBinding;
import net.talsato.dev.twiego.databinding.ListViewRefreshableBinding;
import net.talsato.dev.twiego.databinding.VideoViewBinding;

/**
 * Maps each data-binding layout of the app to its binding class, for DataBindingUtil.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    /**
     * The view must be the root of the layout named by layoutId, because each case binds it as
     * that layout's root.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, component);
            case R.layout.fragment_account_register:
                return FragmentAccountRegisterBinding.bind(view, component);
            case R.layout.fragment_main:
                return FragmentMainBinding.bind(view, component);
            case R.layout.fragment_profile:
                return FragmentProfileBinding.bind(view, component);
            case R.layout.fragment_tweet:
                return FragmentTweetBinding.bind(view, component);
            case R.layout.image_view:
                return ImageViewBinding.bind(view, component);
            case R.layout.list_item_tweet:
                return ListItemTweetBinding.bind(view, component);
            case R.layout.list_view:
                return ListViewBinding.bind(view, component);
            case R.layout.list_view_refreshable:
                return ListViewRefreshableBinding.bind(view, component);
            case R.layout.video_view:
                return VideoViewBinding.bind(view, component);
        }
        // Reached for any id with no case, including ids of layouts that use no data binding.
        return null;
    }
}
