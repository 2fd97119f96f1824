package com.velvino.core.constants;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * App-wide constant groups. The groups are implemented by the classes that use them; the two
 * lists are read by the settings screen and the list ad holder.
 */
public interface ApplicationConstants {

	/** Settings section types (the config's settings navigation) that the settings screen shows. */
	List<String> SUPPORTED_SECTIONS = Collections.unmodifiableList(Arrays.asList(
			"page", "notifications", "feedback", "fontsize", "offlinereading", "language", "signin",
			"subscription", "videosettings", "darkmode", "autoplay", "ppid"));

	/**
	 * Item view types after which a list ad gets extra top space. None listed: the list adapters
	 * keep their own view type numbers.
	 */
	List<Integer> SUPPORTED_WIDGETS_FOR_SPACE_ADS = Collections.emptyList();

	interface BundleKeys {
	}

	interface CommentConstants {
	}

	interface Constants {
	}

	interface DateKeys {
	}

	interface HtmlTagTypes {
	}

	interface NavigationType {
	}

	interface PreferenceKeys {
	}

	interface SectionType {
	}

	interface Tags {
	}
}
