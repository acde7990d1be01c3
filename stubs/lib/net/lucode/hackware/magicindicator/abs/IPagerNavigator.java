/*
 * Stand-in for the MagicIndicator library, which no registry serves here: only the members the
 * app calls. What a MagicIndicator hands the pager's changes to.
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
