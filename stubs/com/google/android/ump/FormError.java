// Stand-in for the consent SDK's FormError: the error that a consent listener is given.
package com.google.android.ump;

public class FormError {
}
