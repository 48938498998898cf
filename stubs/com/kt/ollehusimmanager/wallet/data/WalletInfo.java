// Stand-in for the KT USIM manager's wallet info type (com.kt.ollehusimmanager.wallet.data.WalletInfo), part of an
// outside USIM service that no registry serves. The project's own IUsimService names it; nothing here reads it.
package com.kt.ollehusimmanager.wallet.data;

public class WalletInfo {
}
