// Replacement for the page-effect library's transformer, which no registry here serves: a page
// shrinks and fades as it moves away from the centre.
package pager.library.transforms.effects;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageEffectTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(Math.abs(position), 1f);
        page.setAlpha(1f - offset);
        page.setScaleX(1f - offset / 4);
        page.setScaleY(1f - offset / 4);
    }
}
