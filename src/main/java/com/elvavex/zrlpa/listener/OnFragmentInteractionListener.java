package com.elvavex.zrlpa.listener;

import android.net.Uri;

/**
 * This interface must be implemented by activities that contain this
 * fragment to allow an interaction in this fragment to be communicated
 * to the activity and potentially other fragments contained in that
 * activity.
 */
public interface OnFragmentInteractionListener {

    void onFragmentInteraction(Uri uri);

    /**
     * Implementers must handle both overloads; this one carries an extra object with the Uri.
     */
    void onFragmentInteraction(Uri uri, Object object);
}
