// Stand-in for the Pollfish survey SDK (obfuscated name): the survey an event is about (the app
// reads none of it).
package unnamed

class r03
