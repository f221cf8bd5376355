// Stand-in for Play services' OnFailureListener: receives a Task's failure.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
