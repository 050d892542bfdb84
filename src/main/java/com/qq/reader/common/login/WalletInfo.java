/*
 * Plain data holder whose fields are public and also reachable through getter and setter pairs, so
 * either access path reads the same value.
 */
package com.qq.reader.common.login;

/**
 * Wallet of the account (part of AccountInfo): coin balance and book tickets.
 */
public class WalletInfo {

    public int balance;
    public int bookTicket;
    /**
     * Kept as the raw string given; no date parsing happens here.
     */
    public String bookTicketEndTime;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getBookTicket() {
        return bookTicket;
    }

    public void setBookTicket(int bookTicket) {
        this.bookTicket = bookTicket;
    }

    public String getBookTicketEndTime() {
        return bookTicketEndTime;
    }

    public void setBookTicketEndTime(String bookTicketEndTime) {
        this.bookTicketEndTime = bookTicketEndTime;
    }
}
