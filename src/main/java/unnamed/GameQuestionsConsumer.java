/*
 * Stores a downloaded map of question results for one of two word games chosen by kind: kind 0
 * handles hangman questions, any other kind jumble questions. The value under "results" is
 * flattened through HomeFragment's copy helpers, with its five lists tagged 1 to 5. It is saved
 * through PreferencesManager, and the game's version number is then stored from its ConfigManager
 * custom API entry.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.HomeFragment;
import com.velvino.core.utils.PreferencesManager;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Map;

public final class GameQuestionsConsumer implements Consumer {
    public final int kind;
    public final HomeFragment homeFragment;

    public GameQuestionsConsumer(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.homeFragment = homeFragment;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Fragment fragment = this.homeFragment;
        Map map = (Map) value;
        switch (kind) {
            case 0:
                // A null map or a missing "results" entry ends the call with nothing saved; a
                // value of another type throws ClassCastException.
                NewsItems newsItems = (NewsItems) (map != null ? map.get("results") : null);
                if (newsItems != null) {
                    ArrayList<NewsItems> arrayList = new ArrayList<>();
                    HomeFragment.copyNewsItems(arrayList, newsItems.l1, 1);
                    HomeFragment.copyNewsItems(arrayList, newsItems.l2, 2);
                    HomeFragment.copyNewsItems(arrayList, newsItems.l3, 3);
                    HomeFragment.copyNewsItems(arrayList, newsItems.l4, 4);
                    HomeFragment.copyNewsItems(arrayList, newsItems.l5, 5);
                    // When no items were collected, the stored question list and version number
                    // are left as they were.
                    if (!arrayList.isEmpty()) {
                        // The stored list is first overwritten with an empty list and only then
                        // with the newly collected one.
                        PreferencesManager.getInstance(fragment.getActivity()).saveHangManGameQuesList(new ArrayList<>());
                        PreferencesManager.getInstance(fragment.getActivity()).saveHangManGameQuesList(arrayList);
                        Api customApiObj = ConfigManager.getInstance().getCustomApiObj("hangman_game");
                        // The version is saved only when a custom API entry exists and its value
                        // is above zero, so a missing entry or 0 keeps the previously stored
                        // number.
                        if (customApiObj != null && customApiObj.getAdsVersionFloat() > 0.0f) {
                            PreferencesManager.getInstance(fragment.getActivity()).saveHangManeGameVersionNo(customApiObj.getAdsVersionFloat());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                NewsItems newsItems2 = (NewsItems) (map != null ? map.get("results") : null);
                if (newsItems2 != null) {
                    ArrayList<NewsItems> arrayList2 = new ArrayList<>();
                    // Same flow as kind 0, but using the Hinglish copy helper and the jumble
                    // question and version keys.
                    HomeFragment.copyNewsItemsWithHinglish(arrayList2, newsItems2.l1, 1);
                    HomeFragment.copyNewsItemsWithHinglish(arrayList2, newsItems2.l2, 2);
                    HomeFragment.copyNewsItemsWithHinglish(arrayList2, newsItems2.l3, 3);
                    HomeFragment.copyNewsItemsWithHinglish(arrayList2, newsItems2.l4, 4);
                    HomeFragment.copyNewsItemsWithHinglish(arrayList2, newsItems2.l5, 5);
                    if (!arrayList2.isEmpty()) {
                        PreferencesManager.getInstance(fragment.getActivity()).saveJumbleGameQuesList(new ArrayList<>());
                        PreferencesManager.getInstance(fragment.getActivity()).saveJumbleGameQuesList(arrayList2);
                        Api customApiObj2 = ConfigManager.getInstance().getCustomApiObj("jumble_game");
                        if (customApiObj2 != null && customApiObj2.getAdsVersionFloat() > 0.0f) {
                            PreferencesManager.getInstance(fragment.getActivity()).saveJumbleGameVersionNo(customApiObj2.getAdsVersionFloat());
                            break;
                        }
                    }
                }
                break;
        }
    }
}
