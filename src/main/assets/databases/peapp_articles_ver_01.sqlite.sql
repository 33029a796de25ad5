-- peapp_articles_ver_01.sqlite: online article categories and the articles of each. Built by
-- DatabaseHandler on first open; the articles screen's "update database" button replaces both
-- tables' rows with the server's.
-- white_icon is a file stem under assets/images/whiteicons/; only active = 'yes' is listed.
CREATE TABLE piping_articles_categories (_id INTEGER PRIMARY KEY, category TEXT, white_icon TEXT, details TEXT, active TEXT);
INSERT INTO piping_articles_categories (_id, category, white_icon, details, active) VALUES
(1, 'Piping Design', 'wi_dimensions', 'Layout, routing and sizing of process piping.', 'yes'),
(2, 'Piping Materials', 'wi_standards', 'Pipe, fitting, flange and bolting materials and their specifications.', 'yes'),
(3, 'Valves', 'wi_checklists', 'Valve types, their parts and where each is used.', 'yes'),
(4, 'Stress Analysis', 'wi_calculators', 'Flexibility, supports and loads on piping systems.', 'yes'),
(5, 'Company News', 'wi_qa', 'Announcements; no longer published.', 'no');
-- icon: thumbnail file name on the image host; html: page name under the articles host's amp/.
CREATE TABLE piping_articles_list (_id INTEGER PRIMARY KEY, category TEXT, title TEXT, icon TEXT, details TEXT, html TEXT);
INSERT INTO piping_articles_list (_id, category, title, icon, details, html) VALUES
(1, 'Piping Design', 'Plot Plan and Equipment Layout', 'plot-plan.jpg', 'How equipment spacing and pipe racks set the routing of process lines', 'plot-plan-and-equipment-layout.html'),
(2, 'Piping Design', 'Pipe Rack Design Basics', 'pipe-rack.jpg', 'Tiers, bays of 6 m and the space kept for future lines', 'pipe-rack-design-basics.html'),
(3, 'Piping Design', 'Line Sizing of Liquid Lines', 'line-sizing.jpg', 'Velocity and pressure drop limits used to pick the pipe size', 'line-sizing-of-liquid-lines.html'),
(4, 'Piping Materials', 'Carbon Steel Pipe to ASTM A106', 'a106.jpg', 'Seamless pipe for high-temperature service in Grades A, B and C', 'carbon-steel-pipe-astm-a106.html'),
(5, 'Piping Materials', 'Flange Facings: RF, FF and RTJ', 'flange-facing.jpg', 'Raised face, flat face and ring type joint facings of ASME B16.5 flanges', 'flange-facings-rf-ff-rtj.html'),
(6, 'Valves', 'Gate Valves', 'gate-valve.jpg', 'On-off isolation valves to API 600 and their wedge types', 'gate-valves.html'),
(7, 'Valves', 'Globe Valves', 'globe-valve.jpg', 'Throttling valves with a disc moving square to the seat', 'globe-valves.html'),
(8, 'Stress Analysis', 'Thermal Expansion of Pipe', 'expansion.jpg', 'Expansion loops and offsets that absorb growth of hot lines', 'thermal-expansion-of-pipe.html'),
(9, 'Stress Analysis', 'Pipe Supports Spacing', 'supports.jpg', 'Span tables of ASME B31.1 for water and steam lines', 'pipe-supports-spacing.html');
