/*
 * Declares the remote contract of a USIM management service as a Binder IInterface, so every
 * method may throw RemoteException when the call crosses processes. Most operations take a byte
 * array aid and return a long, and most methods return a long. Values beyond that long are handed
 * back through caller-supplied arrays (int[], String[], byte[]) or List arguments, which an
 * implementation can fill in place.
 */
package com.kt.ollehusimmanager.aidl;

import android.os.IInterface;
import android.os.RemoteException;

import com.kt.ollehusimmanager.wallet.data.WalletCard;
import com.kt.ollehusimmanager.wallet.data.WalletInfo;

import java.util.List;

/**
 * Remote interface of the USIM manager service.
 */
public interface IUsimService extends IInterface {

	/**
	 * The channel is a single byte here and in closeChannel, so at most 256 distinct channel
	 * values can be addressed.
	 */
	public long openChannel(byte channel) throws RemoteException;

	public long configure(byte type, byte mode, String key, String value) throws RemoteException;

	/**
	 * registerCard takes one WalletCard plus an int[] the implementation can write into.
	 * registerCards and unregisterCards take a raw List with no element type, so the signature
	 * does not check what the list holds.
	 */
	public long registerCard(WalletCard card, int[] result) throws RemoteException;

	public long registerCards(List cards) throws RemoteException;

	public long activateCard(byte[] aid) throws RemoteException;

	public long setCardState(byte[] aid, byte state) throws RemoteException;

	public long setCardOption(byte[] aid, byte option, byte value) throws RemoteException;

	public long updateCardOption(byte[] aid, byte option, byte value, byte[] data) throws RemoteException;

	public long verifyPin(byte[] aid, String pin, int[] result) throws RemoteException;

	/**
	 * getRecords, getTransactions and getHistory take a List the implementation can add to.
	 * getReaderList, getCardList and getAppletList return a List instead.
	 */
	public long getRecords(byte[] aid, List records) throws RemoteException;

	/**
	 * transmit takes no aid. The response array must be allocated by the caller with enough room,
	 * because a Java array cannot grow to fit what the implementation writes.
	 */
	public long transmit(byte[] command, byte[] response) throws RemoteException;

	/**
	 * responseLength is an int[] rather than an int so that the implementation can store a value
	 * the caller reads back after the call.
	 */
	public long exchangeApdu(byte[] aid, byte[] command, int length, byte[] response, int[] responseLength) throws RemoteException;

	/**
	 * sessionId also appears in verifySign, which returns a boolean instead of the long that
	 * openSecureChannel returns.
	 */
	public long openSecureChannel(byte[] aid, byte[] certData, String sessionId, byte[] response, int[] responseLength, byte[] outData) throws RemoteException;

	public long authenticate(byte[] aid, byte[] key, byte[] data, int[] result) throws RemoteException;

	public long chargeBalance(byte[] aid, byte[] data, int[] result) throws RemoteException;

	public long getAppletState(byte[] aid, int[] result) throws RemoteException;

	public long getCardNumber(byte[] aid, String[] result) throws RemoteException;

	public List getReaderList() throws RemoteException;

	public boolean verifySign(String sessionId, byte[] signData) throws RemoteException;

	public long closeChannel(byte channel) throws RemoteException;

	public long unregisterCards(List cards) throws RemoteException;

	public long deactivateCard(byte[] aid) throws RemoteException;

	public long setCardPriority(byte[] aid, byte priority) throws RemoteException;

	public long getTransactions(byte[] aid, List transactions) throws RemoteException;

	public long installApplet(byte[] aid, byte[] data) throws RemoteException;

	public long payBalance(byte[] aid, byte[] data, int[] result) throws RemoteException;

	public long getLifeCycle(byte[] aid, int[] result) throws RemoteException;

	public long getCardName(byte[] aid, String[] result) throws RemoteException;

	public List getCardList() throws RemoteException;

	public long getHistory(byte[] aid, List history) throws RemoteException;

	public long deleteApplet(byte[] aid, byte[] data) throws RemoteException;

	public long refundBalance(byte[] aid, byte[] data, int[] result) throws RemoteException;

	public long getRemainingCount(byte[] aid, int[] result) throws RemoteException;

	public long getExpiryDate(byte[] aid, String[] result) throws RemoteException;

	public List getAppletList() throws RemoteException;

	public boolean isCardActive(byte[] aid) throws RemoteException;

	public long lockApplet(byte[] aid, byte[] data) throws RemoteException;

	public long cancelCharge(byte[] aid, byte[] data, int[] result) throws RemoteException;

	public long getTransactionCount(byte[] aid, int[] result) throws RemoteException;

	public long getIssuerName(byte[] aid, String[] result) throws RemoteException;

	/**
	 * getWalletInfo, getUsimVersion, isReady and isConnected take no arguments at all.
	 */
	public WalletInfo getWalletInfo() throws RemoteException;

	public long getUsimVersion() throws RemoteException;

	public long unlockApplet(byte[] aid, byte[] data) throws RemoteException;

	public long cancelPayment(byte[] aid, byte[] data, int[] result) throws RemoteException;

	public long getFreeMemory(byte[] aid, int[] result) throws RemoteException;

	public long getAppletVersion(byte[] aid, String[] result) throws RemoteException;

	public long personalizeApplet(byte[] aid, byte[] data) throws RemoteException;

	public long getBalance(byte[] aid, byte[] data, int[] result) throws RemoteException;

	public long getSerialNumber(byte[] aid, String[] result) throws RemoteException;

	public boolean isReady() throws RemoteException;

	public long updateApplet(byte[] aid, byte[] data) throws RemoteException;

	public long getCardStatus(byte[] aid, byte[] data, int[] result) throws RemoteException;

	public long getOwnerName(byte[] aid, String[] result) throws RemoteException;

	public boolean isConnected() throws RemoteException;

	public long readData(byte[] aid, byte[] data) throws RemoteException;

	public long getRecordCount(byte[] aid, byte[] data, int[] result) throws RemoteException;

	public long getIssueDate(byte[] aid, String[] result) throws RemoteException;

	public long writeData(byte[] aid, byte[] data) throws RemoteException;

	public long getKeyVersion(byte[] aid, byte[] data, int[] result) throws RemoteException;

	public long putKey(byte[] aid, byte[] data) throws RemoteException;

	public long deleteKey(byte[] aid, byte[] data) throws RemoteException;
}
