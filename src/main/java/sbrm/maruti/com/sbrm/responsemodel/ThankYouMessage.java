/*
 * A separate reply type that holds exactly the base status, message and code.
 */
package sbrm.maruti.com.sbrm.responsemodel;

public class ThankYouMessage extends GeneralRespnse {
}
