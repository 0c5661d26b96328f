// Stand-in for the ad service's SDK, which no registry here serves: the error that a listener gets.
package com.facebook.ads;

public class AdError {
}
