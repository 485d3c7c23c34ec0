// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served by the registry.
package net.lucode.hackware.magicindicator.abs;

/**
 * What a MagicIndicator shows: it follows the pager's scroll events.
 */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
