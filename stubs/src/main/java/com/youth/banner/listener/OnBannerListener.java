// Stand-in for com.youth.banner:banner 1.4.x (a banner view library whose releases no reachable
// registry serves): the click callback the project's banner widgets hand their items to.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
