// Stand-in for the Sigmob ad SDK (no ad service is reached): the error type its callbacks name.
package com.sigmob.windad;

public class WindAdError {
}
