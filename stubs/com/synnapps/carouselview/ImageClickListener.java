// Stand-in for synnapps' CarouselView ImageClickListener: told which page was tapped.
package com.synnapps.carouselview;

public interface ImageClickListener {
    void onClick(int position);
}
