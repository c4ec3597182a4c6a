/*
 * Public mutable string fields with no validation, defaults or behavior of their own.
 */
package ai.ixvozo.account.model;

public class RegisterAccountModel {
    public String firstname;
    public String lastname;
    public String username;
    public String password;
    public String countryCode;
    public String phoneNumber;
    public String location;
    public String status;
}
