// Stand-in for the signed-in user's storage (a sign-in service, not rebuilt): holds the user.
package services

class User(val login: String)

class UserStorage(val user: User)
