// Stand-in for the ad service's SDK, which no registry here serves: an ad that the listeners name.
package com.facebook.ads;

public interface Ad {
}
