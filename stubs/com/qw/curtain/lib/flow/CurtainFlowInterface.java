// Stand-in for soulqw Curtain (not served by any registry), written from the app's calls.
package com.qw.curtain.lib.flow;

import android.view.View;

public interface CurtainFlowInterface {
    View findViewInCurrentCurtain(int id);

    void push();
}
