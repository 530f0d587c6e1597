/*
 * Builds one page of a theme picker: newInstance packs a position and a scale into the arguments,
 * and onCreateView chooses a background drawable by comparing the position with ThemeColorEnum
 * values, then scales the content through ThemeLinearLayout.setScaleBoth.
 */
package uc.tech.fbvddl.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import uc.tech.fbvddl.R;
import uc.tech.fbvddl.ui.activity.ThemeActivity;
import uc.tech.fbvddl.ui.activity.ThemeActivity.ThemeColorEnum;
import uc.tech.fbvddl.widget.ThemeLinearLayout;

public class ThemeFragment extends Fragment {

    public static Fragment newInstance(ThemeActivity context, int pos,
                                       float scale) {
        Bundle b = new Bundle();
        b.putInt("pos", pos);
        b.putFloat("scale", scale);
        // Fragment.instantiate creates the class by name through its public no-argument
        // constructor and attaches the bundle as its arguments.
        return Fragment.instantiate(context, ThemeFragment.class.getName(), b);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle b) {
        // Without a container no view is built.
        if (container == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.theme_fragment, container, false);
        View imageView = view.findViewById(R.id.theme_bg_view);
        // A position that matches no enum value keeps the layout's default background.
        int pos = this.getArguments().getInt("pos");
        if (pos == ThemeColorEnum.BLACK.getValue()) {
            imageView
                    .setBackgroundResource(R.drawable.bg_theme_fragment_black_shape);
        } else if (pos == ThemeColorEnum.BLUE.getValue()) {
            imageView
                    .setBackgroundResource(R.drawable.bg_theme_fragment_blue_shape);
        } else if (pos == ThemeColorEnum.RED_LIGHT.getValue()) {
            imageView
                    .setBackgroundResource(R.drawable.bg_theme_fragment_red_light_shape);
        } else if (pos == ThemeColorEnum.RED_DARK.getValue()) {
            imageView
                    .setBackgroundResource(R.drawable.bg_theme_fragment_red_dark_shape);
        } else if (pos == ThemeColorEnum.GREEN.getValue()) {
            imageView
                    .setBackgroundResource(R.drawable.bg_theme_fragment_green_shape);
        } else if (pos == ThemeColorEnum.PURPLE.getValue()) {
            imageView
                    .setBackgroundResource(R.drawable.bg_theme_fragment_purple_shape);
        }
        ThemeLinearLayout root = (ThemeLinearLayout) view.findViewById(R.id.fragmentContent);
        // The scale is read from the arguments and applied again each time the view is created.
        float scale = this.getArguments().getFloat("scale");
        root.setScaleBoth(scale);
        return view;
    }

}
