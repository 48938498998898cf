// Stand-in for the KT USIM manager's wallet card type (com.kt.ollehusimmanager.wallet.data.WalletCard), part of an
// outside USIM service that no registry serves. The project's own IUsimService names it; nothing here reads a card.
package com.kt.ollehusimmanager.wallet.data;

public class WalletCard {
}
