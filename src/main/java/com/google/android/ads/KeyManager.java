/*
 * Contract for a key manager. createKeyData and getPrimitive each take a zzgqi and may throw
 * GeneralSecurityException, and getKeyType returns the key type as a string.
 */
package com.google.android.ads;

import com.google.android.gms.internal.ads.zzgqi;

import java.security.GeneralSecurityException;

public interface KeyManager {
  com.google.android.gms.internal.ads.sf createKeyData(zzgqi keyFormat) throws GeneralSecurityException;

  String getKeyType();

  Object getPrimitive(zzgqi keyFormat) throws GeneralSecurityException;
}
