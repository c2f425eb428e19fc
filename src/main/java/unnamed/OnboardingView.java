package unnamed;

import com.brilaro.supadupa.theme.IconPack;

import java.util.List;

/**
 * The onboarding screen (OnboardingPresenter's view).
 */
public interface OnboardingView extends MvpView {

    /**
     * Receives the installed icon packs, once they are loaded.
     */
    void onIconPacksLoaded(List<IconPack> list);
}
