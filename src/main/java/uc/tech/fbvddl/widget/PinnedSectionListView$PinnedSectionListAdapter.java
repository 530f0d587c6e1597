package uc.tech.fbvddl.widget;

import de.halfbit.pinnedsection.PinnedSectionListView;

/**
 * An adapter whose section headers the library's PinnedSectionListView pins.
 */
public interface PinnedSectionListView$PinnedSectionListAdapter extends
        PinnedSectionListView.PinnedSectionListAdapter {
}
